/*
 * Static helpers that link a specification choice to stock records and to the cart. toSelection
 * copies the chosen stock id and quantity into a CartSpecParam. The find methods search a stock
 * list in order and return the first match or null. They match by exact id among diamond stocks,
 * by id ignoring case in a commodity specification, or by comparing each specification value with
 * the user's choice. Null inputs are logged and give null instead of throwing.
 */
package com.example.csmall.business.specification;

import android.text.TextUtils;

import com.example.csmall.AppLog;
import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.model.mall.CommodityModel;

import java.util.List;

public class SpecificationHelper {

    public static com.example.csmall.business.cart.CartSpecParam toSelection(
            com.example.csmall.business.specification.SpecificationChoice result) {

        com.example.csmall.business.cart.CartSpecParam p = null;
        // A null choice yields a null parameter, so callers must check before using it.
        if (result == null) {
            AppLog.error("SpecificationHelper", "参数为空");
        } else {
            p = new com.example.csmall.business.cart.CartSpecParam();
            p.specId = result.stockId;
            p.count = result.quantity;

        }
        return p;
    }

    public static DiamondModel.StockInfo findStockInfoById(List<DiamondModel.StockInfo> diamondStocks, String specId) {
        if (null != diamondStocks && !TextUtils.isEmpty(specId)) {
            for (DiamondModel.StockInfo stock : diamondStocks) {
                if (specId.equals(stock.getId())) {
                    return stock;
                }
            }
        }
        return null;
    }

    /**
     * 寻找与所选规格匹配的库存
     *
     * @param sp     规格
     * @param result 所选规格
     * @return 匹配的库存，若不存在则返回null
     */
    public static CommodityModel.SpecificationStock findStockMatching(
            CommodityModel.Specification sp, SpecificationChoice result) {
        if (sp == null || result == null || sp.stock == null) {
            AppLog.error("SpecificationHelper", "sp == null || result == null");
            return null;
        }
        // With nothing selected, every stock with enough values matches, so the first such stock
        // is returned.
        for (CommodityModel.SpecificationStock s : sp.stock) {
            if (matchesSelection(s, sp, result)) {
                return s;
            }
        }
        return null;
    }

    /**
     * 从库存中搜索与指定库存id相等的库存
     *
     * @param sp     规格
     * @param spId   库存id
     * @return 所选库存，若不存在则返回null
     */
    public static CommodityModel.SpecificationStock findStockById(
            CommodityModel.Specification sp, String spId) {
        if (sp == null || spId == null || sp.stock == null) {
            AppLog.error("SpecificationHelper", "sp == null || spId == null");
            return null;
        }
        for (CommodityModel.SpecificationStock s : sp.stock) {
            // Unlike findStockInfoById, ids are compared ignoring case here.
            if (spId.equalsIgnoreCase(s.id)) {
                return s;
            }
        }
        return null;
    }

    /**
     * 判断指定的库存是否匹配所选规格
     *
     * @param st     待测试的库存
     * @param sp     规格信息
     * @param result 所选规格
     * @return true如果匹配
     */
    private static boolean matchesSelection(CommodityModel.SpecificationStock st,
                                            CommodityModel.Specification sp, SpecificationChoice result) {
        if (st == null || sp == null || result == null || sp.value == null || st.values == null) {
            AppLog.error("SpecificationHelper", "st == null || sp == null || result == null || sp.value == null || st.values == null");
            return false;
        }
        // Values are compared by position: the stock's i-th value against the user's value for the
        // i-th key, ignoring case. Example: keys [color, size], stock values [Red, M] and choice
        // {color=red} match, because size is unselected and red equals Red.
        for (int i = 0; i < sp.value.size(); ++i) {
            String stockValue;
            try {
                // A stock with fewer values than there are specifications fails the match instead
                // of throwing.
                stockValue = st.values.get(i);
            } catch (IndexOutOfBoundsException e) {
                AppLog.exception("SpecificationHelper", e);
                return false;
            }
            String k = sp.value.get(i).key;
            String userValue = result.selections.get(k);
            AppLog.debug("SpecificationHelper", "userValue:" + userValue + " ,stockValue:" + stockValue);
            if (TextUtils.isEmpty(userValue)) {
                // 未选择该规格时不参与比较
            } else if (stockValue == null
                    || userValue == null) {
                AppLog.error("SpecificationHelper", "stockValue == null || userValue == null");
                return false;
            } else if (!stockValue.equalsIgnoreCase(userValue)) {
                return false;
            }

        }
        return true;
    }

}
