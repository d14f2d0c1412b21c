/*
 * Shows the specification picker for one product and keeps the choice in step with a stock. From
 * its arguments it builds a SpecTable. It then starts either from the first option of every
 * specification or from a passed-in choice whose stock id rebuilds the selections. Views are
 * created only when a stock is found; otherwise onCreateView returns null and nothing is shown.
 * Option taps change selection and currentStock through the adapters, and the confirm views hand
 * selection back through the FragmentCallback set in onAttach.
 */
package com.example.csmall.business.specification;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.module.mall.SpecificationParam;
import com.example.csmall.ui.callback.FragmentCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SpecificationFragment extends Fragment {

    /**
     * OptionClickListener updates selections and stockId on this object in place; it is replaced
     * when a choice is passed in.
     */
    public SpecificationChoice selection = new SpecificationChoice();
    public FragmentCallback resultListener;
    protected SpecificationStock currentStock;
    protected TextView confirmView;
    protected TextView priceView;
    SpecTable specTable;
    private SpecificationParam args;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageView imageView;
    private View.OnClickListener clickListener = new SpecificationClickListener(this);

    private void loadImage() {
        String imagePath = CommodityDataLoader.getImageUrlOrDefault(args.imageUrl, args.imageName);
        String imageUrl = ImageUrls.thumbnailUrlSized(imagePath, 0);
        imageLoader.displayImage(imageUrl, imageView);
    }

    public void updatePrice() {
        // Needs currentStock to be non-null; onCreateView checks this before the first call.
        priceView.setText(String.valueOf(currentStock.getPrice()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        if (getArguments() == null) {
            AppLog.error("SpecificationFragment", "getArguments() == null");
            return null;
        }
        args = getArguments().getParcelable("BUNDLE_KEY");
        if (args == null) {
            AppLog.error("SpecificationFragment", "mParam == null");
            Log.i("SpecificationFragment", "mParam");
            return null;
        }
        //可能传进来的选择，如果有则使用选择，没有则从选择表中选择

        specTable = args.buildSpecification();
        // The first option of each specification may not form an existing stock. In that case
        // stockId stays unset and the null check below stops view creation.
        if (args.selection == null) {
            selection.selections = specTable.defaultSelection();
            currentStock = specTable.findStock(selection.selections);
            if (currentStock != null) {
                selection.stockId  = currentStock.getId();
            }
        } else {
            selection = args.selection;
            currentStock = specTable.getStockById(selection.stockId);
            if (currentStock == null) {
                AppLog.error("SpecificationFragment", "mStock == null");
                return null;
            }
            // Selections are rebuilt from the stock's values, so they follow specNames order and
            // agree with the table whatever the passed map held.
            selection.selections = specTable.selectionForStockId(selection.stockId);
        }

        if (currentStock == null) {
            AppLog.error("SpecificationFragment", "mStock == null");
            return null;
        }

        View layout = inflater.inflate(2130903180, container, false);
        confirmView = (TextView)layout.findViewById(R.id.btn_cart);

        ListView specListView = (ListView)layout.findViewById(R.id.list_specifications);
        TextView titleView = (TextView)layout.findViewById(R.id.name);

        priceView = (TextView)layout.findViewById(R.id.price);
        View bottomBar = layout.findViewById(R.id.bottomBar);
        imageView = (ImageView)layout.findViewById(R.id.image);

        bottomBar.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);

        titleView.setText(args.title);
        updatePrice();
        specListView.setAdapter(new SpecificationListAdapter(this));

        //加载图片
        loadImage();

        return layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FragmentCallback, or this cast throws
        // ClassCastException.
        resultListener = (FragmentCallback)activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment no longer refers to the activity after detaching.
        resultListener = null;
    }
}
