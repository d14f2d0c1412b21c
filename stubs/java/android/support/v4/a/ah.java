// Stand-in for the support library's FragmentTransaction under its shortened name; wraps
// android.support.v4.app.FragmentTransaction (support-v4 28.0.0).
package android.support.v4.a;

import android.support.v4.app.FragmentTransaction;

public class ah {
    final FragmentTransaction transaction;

    ah(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add */
    public ah a(int containerViewId, l fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** replace */
    public ah b(int containerViewId, l fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** hide */
    public ah b(l fragment) {
        transaction.hide(fragment);
        return this;
    }

    /** show */
    public ah c(l fragment) {
        transaction.show(fragment);
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
