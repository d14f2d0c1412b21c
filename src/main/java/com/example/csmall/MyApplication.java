package com.example.csmall;

import android.app.Application;

import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;

/**
 * instance and dataManager are set only in onCreate. Before that, getInstance returns null and
 * saveUser and getUserData throw.
 */
public class MyApplication extends Application {
    private static Application instance;

    private LoginManager dataManager;

    public static Application getInstance() {
        return instance;
    }

    public void saveUser(User.data user) {
        dataManager.setUser(user);
    }

    // Not getUser: ContextWrapper.getUser() (returning UserHandle) has that name.
    public User.data getUserData() {
        User.data u = dataManager.getUser();
        return u;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initOnMainProcess, because AppInitializer reads getInstance once when
        // it loads.
        instance = this;
        dataManager = LoginManager.getInstance(this);
        AppInitializer.initOnMainProcess();
        new Thread(new InitTask(this)).start();

        AppLog.log("MyApplication", "app onCreate end");
    }


}
