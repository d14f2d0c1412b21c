package com.example.csmall.Activity.Login;

class BindingCheckCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final LoginActivity owner;

    BindingCheckCallback(LoginActivity loginActivity) {
        owner = loginActivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        owner.dismissProgress();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        owner.dismissProgress();
        try {
            System.out.println("checkBindingAccount = " + response.result);
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A bound account logs in as a password login does; a refusal shows the server's message.
        new LoginCallback(owner).onSuccess(response);
		
    }
}
