/*
 * Drives the app's navigation helpers from a bare host activity and reads back the intent each
 * call starts, checking the target screen class and its extras. open calls
 * ActivityNavigator.switchOtherActivity and pops the next started intent from the host's shadow,
 * so each check consumes one intent, and a call that starts nothing yields null. assertOpens
 * compares class names and returns the intent so that extras can be checked inline. The three
 * tests cover the activity variant, the plain-context variant and Navigator's entry points.
 */
package com.example.csmall.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Activity.CrowdFundListActivity;
import com.example.csmall.Activity.DiamondCustomeActivity;
import com.example.csmall.Activity.SpecialActivity;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.business.Navigator;
import com.example.csmall.model.HomeFragmentInfo;
import com.example.csmall.module.global.GlobalActivity;
import com.example.csmall.module.mall.ChoiceGoodGiftActivity;
import com.example.csmall.module.mall.CommodityDetailActivity;
import com.example.csmall.module.mall.FastFashion;
import com.example.csmall.module.mall.SaleActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {
    /**
     * JUnit builds a new test instance for each test method, so the queue of started intents never
     * carries over between tests.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Used for the non-activity overload; intents it starts queue on the application's shadow,
     * separate from the host's.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent open(String type, String value) {
        ActivityNavigator.switchOtherActivity(host, type, value);
        // Returns null when the call started nothing, which the unknown-type checks rely on.
        return shadowOf(host).getNextStartedActivity();
    }

    private static Intent assertOpens(Class<?> screen, Intent intent) {
        // The component holds a class name, not a Class, so the expected screen is compared by
        // name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void everyTypeOpensItsScreen() {
        assertEquals("http://m.shop.example/a", assertOpens(WebViewActivity.class, open("html", "http://m.shop.example/a")).getStringExtra("webUrl"));
        assertEquals("p1001", assertOpens(CommodityDetailActivity.class, open("product", "p1001")).getStringExtra("BUNDLE_KEY_PARAM"));
        // A productList value is JSON; with only k present, key is "k" and value is its text.
        Intent list = assertOpens(CommodityListActivity.class, open("productList", "{\"k\":\"手镯\"}"));
        assertEquals("k", list.getStringExtra("key"));
        assertEquals("手镯", list.getStringExtra("value"));
        // With both k and b present, value becomes b's "b2".
        assertEquals("b2", open("productList", "{\"k\":\"手镯\",\"b\":\"b2\"}").getStringExtra("value"));
        // Unparseable JSON still starts a screen (getStringExtra on a null intent would throw),
        // but it carries no key extra.
        assertNull(open("productList", "not json").getStringExtra("key"));
        // brandList ignores the value and opens a fixed address.
        assertEquals("http://shop.example/brandlist/", assertOpens(WebViewActivity.class, open("brandList", "")).getStringExtra("webUrl"));
        // brand appends the value as brandId to a product address and also sets a title extra.
        Intent brand = assertOpens(WebViewActivity.class, open("brand", "b1"));
        assertEquals("http://shop.example/product/?brandId=b1", brand.getStringExtra("webUrl"));
        assertEquals("新品", brand.getStringExtra("titlename"));
        assertOpens(DiamondCustomeActivity.class, open("diamond", ""));
        assertOpens(CrowdFundListActivity.class, open("crowdfunding", ""));
        assertOpens(SaleActivity.class, open("sale", ""));
        assertOpens(ChoiceGoodGiftActivity.class, open("choiceGoodGift", ""));
        assertOpens(FastFashion.class, open("fastFashion", ""));
        assertOpens(GlobalActivity.class, open("globalPurchase", ""));
        assertEquals("s1", assertOpens(SpecialActivity.class, open("special", "s1")).getStringExtra("specialID"));
        // Type matching is case-sensitive: "Product" is unknown, so nothing starts.
        assertNull(open("Product", "p1001"));
    }

    /** The variant for a non-activity context (push) knows five types and starts them in a new task. */
    @Test
    public void fromAContextOnlyTheFiveWebAndProductTypesOpen() {
        // Through the application context, brandList opens .../brand/ rather than the activity
        // variant's .../brandlist/.
        ActivityNavigator.switchOtherActivity(app, "brandList", "");
        Intent brands = assertOpens(WebViewActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("http://shop.example/brand/", brands.getStringExtra("webUrl"));
        // Masking keeps just that bit; starting an activity from a non-activity context needs
        // NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, brands.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityNavigator.switchOtherActivity(app, "productList", "{\"b\":\"b2\"}");
        // With only b in the JSON, key is "b".
        assertEquals("b", assertOpens(CommodityListActivity.class, shadowOf(app).getNextStartedActivity()).getStringExtra("key"));
        ActivityNavigator.switchOtherActivity(app, "special", "s1");
        // special is handled only by the activity variant, so nothing starts here.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Home items open a web page or a topic with its share details; the brand entry opens the brand web page. */
    @Test
    public void homeItemsAndTheBrandEntryOpenTheirPages() {
        // The item is built through Gson from JSON, so the field mapping is exercised as well.
        HomeFragmentInfo.data item = new Gson().fromJson("{\"hrefType\":\"special\",\"id\":\"s1\",\"title\":\"秋季专题\",\"url\":\"http://m.shop.example/special/1\"}", HomeFragmentInfo.data.class);
        Navigator.openHomeItem(host, item);
        Intent special = assertOpens(SpecialActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("s1", special.getStringExtra("specialID"));
        // The item's title travels as shareText alongside the topic id.
        assertEquals("秋季专题", special.getStringExtra("shareText"));
        // Changing hrefType on the same item makes openHomeItem open its url in the web view
        // instead.
        item.hrefType = "html";
        Navigator.openHomeItem(host, item);
        assertEquals(item.url, assertOpens(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).getStringExtra("webUrl"));
        Navigator.openBrandPage(host);
        // openBrandPage uses yet another fixed address.
        assertEquals("http://appshop.example/brand/all.html", shadowOf(host).getNextStartedActivity().getStringExtra("webUrl"));
    }
}
