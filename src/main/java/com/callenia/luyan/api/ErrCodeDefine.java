package com.callenia.luyan.api;

/**
 * Error codes of the legacy JSON API (the errCode of each ServerMsg). Each message class lists the
 * codes it may answer with in its errs array.
 */
public class ErrCodeDefine {

    public static class ErrDef {
        public final int errcode;

        public ErrDef(int errcode) {
            this.errcode = errcode;
        }
    }

    public static final ErrDef ERR_Success = new ErrDef(0);
    public static final ErrDef ERR_Fail = new ErrDef(1);
}
