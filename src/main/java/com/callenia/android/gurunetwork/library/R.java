package com.callenia.android.gurunetwork.library;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int activity_server_config = 2131558505;

    private layout() {
    }
  }

  public static final class id {
    public static final int list_view = 2131362936;

    private id() {
    }
  }

  public static final class string {
    public static final int app_name = 2132017319;

    public static final int text_trade_status_before_open = 2132020736;

    public static final int text_trade_status_closed = 2132020739;

    public static final int text_trade_status_closed_detail = 2132020740;

    public static final int text_trade_status_delisted = 2132020741;

    public static final int text_trade_status_market_closed = 2132020742;

    public static final int text_trade_status_suspension = 2132020743;

    public static final int text_trade_status_trading = 2132020744;

    private string() {
    }
  }
}
