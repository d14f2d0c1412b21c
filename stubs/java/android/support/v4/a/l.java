// Stand-in for the support library's Fragment under its shortened name; hands on to
// android.support.v4.app.Fragment (support-v4 28.0.0). The real lifecycle calls the short-named
// hooks, whose defaults run the real ones.
package android.support.v4.a;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class l extends Fragment {

    @Override
    public void onAttach(Activity activity) { a(activity); }

    /** onAttach */
    public void a(Activity activity) { super.onAttach(activity); }

    @Override
    public void onCreate(Bundle savedInstanceState) { d(savedInstanceState); }

    /** onCreate */
    public void d(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { a(view, savedInstanceState); }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) { e(savedInstanceState); }

    /** onActivityCreated */
    public void e(Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState); }

    @Override
    public void onStart() { i(); }

    /** onStart */
    public void i() { super.onStart(); }

    @Override
    public void onResume() { j(); }

    /** onResume */
    public void j() { super.onResume(); }

    @Override
    public void onPause() { k(); }

    /** onPause */
    public void k() { super.onPause(); }

    @Override
    public void onDestroyView() { n(); }

    /** onDestroyView */
    public void n() { super.onDestroyView(); }

    @Override
    public void onDetach() { p(); }

    /** onDetach */
    public void p() { super.onDetach(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { a(requestCode, resultCode, data); }

    /** onActivityResult */
    public void a(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); }

    /** getArguments */
    public final Bundle b() { return getArguments(); }

    /** setArguments */
    public void b(Bundle args) { setArguments(args); }

    /** setHasOptionsMenu */
    public void b(boolean hasMenu) { setHasOptionsMenu(hasMenu); }

    /** getActivity */
    public final FragmentActivity c() { return getActivity(); }

    /** getResources */
    public final Resources d() { return getResources(); }

    /** getString */
    public final String a(int resId) { return getString(resId); }

    /** startActivity */
    public void a(Intent intent) { startActivity(intent); }

    /** startActivityForResult */
    public void a(Intent intent, int requestCode) { startActivityForResult(intent, requestCode); }
}
