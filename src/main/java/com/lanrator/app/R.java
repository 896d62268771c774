package com.lanrator.app;

public final class R {
	public R() {
	}

	public static final class layout {
		public static final int privacyploicy = 2131427488;
		public static final int redeemcode = 2131427492;
		public static final int referralprogram = 2131427494;
	}

	public static final class id {
		public static final int r = 2131231140;
		public static final int headerCard = 2131230864;
		public static final int balanceCard = 2131230876;
		public static final int loadingBar = 2131231345;
		public static final int policyWebView = 2131231569;
		public static final int mainScroll = 2131231568;
		public static final int contentLayout = 2131231152;
		public static final int backButton = 2131231097;
		public static final int titleView = 2131231480;
		public static final int headerLayout = 2131231164;
		public static final int balanceLayout = 2131231179;
		public static final int codeCard = 2131230888;
		public static final int codeLayout = 2131231180;
		public static final int giftImage = 2131231108;
		public static final int titleText = 2131231498;
		public static final int bannerImage = 2131231096;
		public static final int contentLayout5 = 2131231182;
		public static final int mrcLayout = 2131231191;
		public static final int codeInput = 2131230994;
		public static final int submitCard = 2131230899;
		public static final int mrcCard = 2131230901;
		public static final int _balantext = 2131231490;
		public static final int mrcIcon = 2131231113;
		public static final int contentLayout3 = 2131231173;
		public static final int valuptext = 2131231493;
		public static final int mrcSubtitle = 2131231499;
		public static final int mrcImage = 2131231098;
		public static final int fragment_container = 2131231051;
		public static final int inviteCard = 2131230866;
		public static final int shareButton = 2131231087;
	}

	public static final class drawable {
		public static final int progressbar = 2131165526;
		public static final int progressbar2 = 2131165529;
		public static final int broken_icon_24 = 2131165374;
	}
}
