package com.example.csmall.ui;

import android.support.v4.a.l;

public class BaseFragment extends l{
    /**
     * Flag for subclasses; nothing in this class sets or reads it.
     */
    protected boolean ready;

}
