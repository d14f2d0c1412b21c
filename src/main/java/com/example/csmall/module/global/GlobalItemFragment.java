/*
 * Shows one row of the global pager: two small brand images and one long product image.
 * onCreateView reads from its arguments which row to show, builds three image URLs from that row,
 * loads them and wires click listeners. Those listeners call back into openBrandList or
 * openProductDetail. The row object is kept in its matching field so the listeners can read brand
 * and product ids from it later.
 */
package com.example.csmall.module.global;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.model.global.GlobalModel;
import com.example.csmall.module.mall.CommodityDetailActivity;
import com.example.csmall.ui.view.LoadingView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GlobalItemFragment extends android.support.v4.app.Fragment {

    private ImageView firstImage, secondImage, longImage;

    private LoadingView loadingView;

    private String imageUrl;
    private Bundle arguments = null;
    /**
     * Only the row that matches BUNDLE_KEY_PARAM is set; the other two stay null, and only
     * listeners for the set row are attached.
     */
    GlobalModel.InRow inRow = null;
    GlobalModel.OriginalRow originalRow = null;
    GlobalModel.FashionRow fashionRow = null;
    private ArrayList<String> imageUrls;
    /**
     * Written by the brand click listeners just before they call openBrandList.
     */
    String selectedBrandId;

    ImageLoader imageLoader = ImageLoader.getInstance();



    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_global_item, container, false);
        arguments =getArguments();
        // Without arguments the fragment returns a null view, so the page shows nothing and only a
        // toast explains why.
        if (arguments == null) {
            ToastUtils.showToast("参数为空，请稍后重试");
            view = null;
        } else {

            // Views are bound first because the switch below attaches listeners to them.
            bindViews(view);
            imageUrls = new ArrayList<>();

            imageUrls.clear();
            // The key is 0, 1 or 2, as set by GlobalPagerAdapter. Each case adds exactly three
            // URLs in the order first small, second small, long, and the display calls below rely
            // on that order.
            switch (arguments.getInt("BUNDLE_KEY_PARAM")) {
                case 0:
                    inRow = (GlobalModel.InRow) arguments.getSerializable("inRow");
                    // Each row needs at least two small images and one long image, or get throws.
                    for (int i = 0; i < 2; i++) {
                        imageUrl = DisplayUtils.buildImageUrl(inRow.smallImg.get(i).img, 0, 0, 0);
                        imageUrls.add(imageUrl);
                    }
                    imageUrls.add(DisplayUtils.buildImageUrl(inRow.longImg.get(0).img, 0, 0, 0));

                    firstImage.setOnClickListener(new InRowFirstBrandListener(this));
                    secondImage.setOnClickListener(new InRowSecondBrandListener(this));
                    longImage.setOnClickListener(new InRowProductListener(this));
                    break;
                case 1:
                    originalRow = (GlobalModel.OriginalRow) arguments.getSerializable("originalRow");
                    for (int j = 0; j < 2; j++) {
                        imageUrl = DisplayUtils.buildImageUrl(originalRow.smallImg.get(j).img, 0, 0, 0);
                        imageUrls.add(imageUrl);
                    }
                    imageUrls.add(DisplayUtils.buildImageUrl(originalRow.longImg.get(0).img, 0, 0, 0));
                    firstImage.setOnClickListener(new OriginalRowFirstBrandListener(this));
                    secondImage.setOnClickListener(new OriginalRowSecondBrandListener(this));
                    longImage.setOnClickListener(new OriginalRowProductListener(this));
                    break;
                case 2:
                    fashionRow = (GlobalModel.FashionRow) arguments.getSerializable("fashionRow");
                    for (int k = 0; k < 2; k++) {
                        imageUrl = DisplayUtils.buildImageUrl(fashionRow.smallImg.get(k).img, 0, 0, 0);
                        imageUrls.add(imageUrl);
                    }
                    imageUrls.add(DisplayUtils.buildImageUrl(fashionRow.longImg.get(0).img, 0, 0, 0));
                    firstImage.setOnClickListener(new FashionRowFirstBrandListener(this));
                    secondImage.setOnClickListener(new FashionRowSecondBrandListener(this));
                    longImage.setOnClickListener(new FashionRowProductListener(this));
                    break;
            }


            // Indexes follow the order the URLs were added: 0 and 1 are the small images, 2 is the
            // long one.
            imageLoader.displayImage(imageUrls.get(0), firstImage);
            imageLoader.displayImage(imageUrls.get(1), secondImage);
            imageLoader.displayImage(imageUrls.get(2), longImage);
            // The loading view is hidden once the image loads are started, not when the images
            // finish.
            loadingView.hide();

        }

        return view;
    }

    private void bindViews(View root) {
        loadingView = (LoadingView) root.findViewById(R.id.loading);
        firstImage = (ImageView) root.findViewById(R.id.iv_global_item_img_first);
        secondImage = (ImageView) root.findViewById(R.id.iv_global_item_img_second);
        longImage = (ImageView) root.findViewById(R.id.iv_global_item_img_long);
    }


    /**
     * Opens the commodity list filtered by brand, passing key "b" and the brand id as value. A
     * null or empty id only shows a toast.
     */
    void openBrandList(String selectedBrandId) {
        if (TextUtils.isEmpty(selectedBrandId)) {
            ToastUtils.showToast("品牌内容为空");
        } else {
            Intent intent = new Intent(getActivity(), CommodityListActivity.class);
            intent.putExtra("key", "b");
            intent.putExtra("value", selectedBrandId);
            startActivity(intent);
        }
    }

    /**
     * Opens the product detail screen with the product id under BUNDLE_KEY_PARAM; the id is passed
     * on exactly as given.
     */
    void openProductDetail(String selectedCommodityId) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommodityDetailActivity.class);
        bundle.putString("BUNDLE_KEY_PARAM", selectedCommodityId);
        intent.putExtras(bundle);
        startActivity(intent);
    }



}
