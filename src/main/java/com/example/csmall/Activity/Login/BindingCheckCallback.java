package com.example.csmall.Activity.Login;

class BindingCheckCallback extends com.b.a.c.a.d<String> {
    final LoginActivity owner;

    BindingCheckCallback(LoginActivity loginActivity) {
        owner = loginActivity;
    }

    @Override
    public void a(com.b.a.b.b_2 paramException, String paramString) {
        owner.dismissProgress();
    }

    @Override
    public void a(com.b.a.c.i<String> arg0) {
        owner.dismissProgress();
        try {
            System.out.println("checkBindingAccount = " + arg0.a);
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A bound account logs in as a password login does; a refusal shows the server's message.
        new LoginCallback(owner).a(arg0);
		
    }
}
