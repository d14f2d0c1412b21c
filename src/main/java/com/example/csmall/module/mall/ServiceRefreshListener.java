package com.example.csmall.module.mall;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class ServiceRefreshListener implements p {
    final ServiceFragment fragment;


    ServiceRefreshListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(g refreshView) {
        this.fragment.activity.refresh();
        this.fragment.refreshView.postDelayed(new ServiceRefreshRunnable(this), 500L);
    }


    @Override
    public void b(g refreshView) {
    }
}
