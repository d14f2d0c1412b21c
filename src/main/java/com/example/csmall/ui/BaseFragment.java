/*
 * Base fragment that adds only a ready flag for subclasses to set and check.
 */
package com.example.csmall.ui;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment{
    protected boolean ready;

}
