package com.draleto.gzxhs.lib.entity;

import java.io.Serializable;

/** A business of a directory column: name, price, phone and e-mail. */
public class BusinessEntity implements Serializable {
}
