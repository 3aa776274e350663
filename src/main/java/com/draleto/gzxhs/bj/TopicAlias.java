package com.draleto.gzxhs.bj;

/**
 * Short string codes, one per content type or section. Each value must stay distinct, or two
 * sections become indistinguishable.
 */
public class TopicAlias {
	
	// Url类型
	public static final String IMC = "imc";		//图文
	public static final String AC = "ac";		//应用广播
	public static final String CB = "cb";		//点击广播
	public static final String CL = "cl";		//清零
	public static final String WEB = "W1";		//网页1
	public static final String WEB2 = "W2";		//网页2
	public static final String WV = "wv";		//网页3
	
	// 城市动态
	public static final String NEW_IMAGE = "Y1";		// 今日游
	public static final String NEW_GROUP = "P1";		// 这里成都
	/**
	 * "P11" begins with "P1", so these codes must be compared whole, never by prefix.
	 */
	public static final String NEW_GROUP1 = "P11";		// 这里成都-->成都影视
	public static final String NEW_JY = "N1";			// 美食
	
	//游记直播
	public static final String TV_V1="V1";				//游记
	public static final String TV_V2="V2";				//应用
	public static final String TV_V3="V3";				//直播
	
	// 成都玩乐
	public static final String TOUR_GO = "U1";			//必玩榜
	public static final String TOUR_HOTEL ="U2";		//吃在成都
	/**
	 * Separate code from "U2", which also ends this value.
	 */
	public static final String TOUR_NEW_HOTEL="NU2"; 	//吃在成都_新
	public static final String TOUR_PAK ="U3";			//隐藏公园
	public static final String TOUR_TOS ="U4";			//逛街乐工
	
	//热门微博
	public static final String HOT_BL = "I1";		//宝林
	public static final String HOT_JY = "I2";		//街颜
	public static final String HOT_WB = "I3";		//热门微博
	
	//预留
	public static final String MAIN_FABU = "M-01";				//发布
	public static final String MAIN_TIANQI = "M-12";			//天气
	public static final String MAIN_GZSJ = "M-13";		//故障数据
	
	public static final String JFZ_T1 = "M1";		//即将开幕 M1
	public static final String JFZ_T2 = "M2";		//正在热演 M2
	public static final String BAN_ZN = "M4";
	
	public static final String APPLICATION = "A2";		//选择  A2
	public static final String FAC_TEL	= "C1";			//联系电话
	public static final String FAC_BAK	= "C2";			//银行
	public static final String FAC_FAS	= "C3";			//快速查询
	public static final String FAC_TRAS	= "C4";			//公交地铁
	public static final String FUN_SJ	= "E1";			//世界机构
	public static final String FUN_MOV	= "E2";			//电影排行
	public static final String FUN_CY	= "E3";			//猜演员
}
