package com.ss.android.agilelogger;

import com.bytedance.librarian.Librarian;

import jb.b_2;

class LibLoader implements b_2 {
    public LibLoader() {}

    @Override
    public void loadLibrary(String libName) {
        try {
            // Any throw here, including a null ALog.sConfig, falls back to the system loader.
            Librarian.loadLibraryForModule("alog", ALog.sConfig.getContext());
        } catch (Throwable t) {
            // Fall back to the system loader if Librarian cannot load the module
            System.loadLibrary("alog");
        }
    }
}
