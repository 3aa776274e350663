package com.draleto.gzxhs.lib.frament;

public class PersonCollecFrament extends BaseFragment {
	public PersonCollecFrament(Class<?> topicClass) {
	}
}
