/*
 * Binds each shopping-cart line to a simple_goods_item row, reading all data from the owning
 * ShoppingCartActivity's cartItems, syncItems and checkStates rather than keeping a copy. Each
 * bind attaches fresh per-position listeners: ItemCheckedListener on the check box,
 * OpenDetailClickListener on the content area and SpecClickListener on the spec area. The spec
 * path shares this adapter's loadingDialog, selectedSpec and specCallback with
 * SpecificationCallback, so the adapter also holds the state for that request.
 */
package com.example.csmall.module.cart;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.cart.CartResult;
import com.example.csmall.model.mall.CommodityModel.Specification;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CartItemAdapter extends BaseAdapter {
    /**
     * Owner of the cart data; getCount, getView and every listener index into its lists with the
     * same position.
     */
    final ShoppingCartActivity cartActivity;
    /**
     * Created lazily by SpecClickListener on the first spec click and dismissed by
     * SpecificationCallback; null until then.
     */
    Dialog loadingDialog;
    Activity context;

    public CartItemAdapter(ShoppingCartActivity activity, Activity context) {
        cartActivity = activity;
        this.context = context;
    }

    /**
     * Set by SpecificationCallback to the most recently loaded specification before it is passed
     * on to SpecificationActivity.
     */
    Specification selectedSpec;

    public CartResult.CartItem getCartItem(int position) {
        // Reads cartResult.list directly; CartListCallback assigns cartItems from that same list,
        // so positions match, and when the list was null the count is zero and this is never
        // reached.
        return cartActivity.cartResult.list.get(position);
    }

    @Override
    public int getCount() {
        // Zero until CartListCallback has run, so the list stays empty before the first load.
        return cartActivity.cartItems != null ? cartActivity.cartItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getCartItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * One listener instance for the adapter's lifetime; SpecClickListener passes it only through a
     * WeakReference, so this field is what keeps it reachable.
     */
    ResultListener<Specification> specCallback = new SpecificationCallback(this);

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.simple_goods_item, parent, false);
        }
        RelativeLayout specLayout = (RelativeLayout) view.findViewById(R.id.spec_parent);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
        ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView specNameView = (TextView) view.findViewById(R.id.specname);
        TextView countView = (TextView) view.findViewById(R.id.count);
        TextView priceView = (TextView) view.findViewById(R.id.price);
        TextView oldPriceView = (TextView) view.findViewById(R.id.old_price);
        content.setOnClickListener(new OpenDetailClickListener(this, position));
        CheckBox box = (CheckBox) view.findViewById(R.id.selected);
        box.setOnCheckedChangeListener(null); //清除之前的listener，防止里面逻辑自动执行
        // Edit mode shows the local delete selection from checkStates; normal mode shows the
        // checked flag held in syncItems.
        if (cartActivity.editing) {
            box.setChecked(cartActivity.checkStates[position]);
        } else {
            box.setChecked(cartActivity.syncItems.get(position).isChecked);
        }
        // Re-added only after the state is restored, bound to this row's current position.
        box.setOnCheckedChangeListener(new ItemCheckedListener(this, position));
        String path = ImageUrls.thumbnailUrlExact(
                cartActivity.cartItems.get(position).image,
                ShoppingCartActivity.imageSize,
                ShoppingCartActivity.imageSize);
        ImageLoader.getInstance().displayImage(path, thumb,
                ImageOptions.getInstance().getDefaultOptions());
        name.setText(cartActivity.cartItems.get(position).name);
        specNameView.setText(cartActivity.cartItems.get(position).specValue);
        countView.setText("X " + cartActivity.cartItems.get(position).count);
        priceView.setText("¥" + cartActivity.cartItems.get(position).price);
        if (cartActivity.cartItems.get(position).marketPrice != null) {
            oldPriceView.setText("¥" + cartActivity.cartItems.get(position).marketPrice);
            // The strike-through flag is OR-ed into the existing paint flags, leaving the other
            // flags intact.
            oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same size whether or not an
            // old price is shown.
            oldPriceView.setVisibility(View.INVISIBLE);
        }
        specLayout.setOnClickListener(new SpecClickListener(this, position));
        return view;
    }

}
