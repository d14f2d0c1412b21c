/*
 * Indexes a product's specifications so a stock can be found from the option chosen for each
 * specification. Both constructors fill the same structures from different models: names and
 * option arrays in matching order, then every stock keyed both by its value list and by its id.
 * findStock turns a name-to-value map into a value list in specNames order and looks it up by list
 * equality. A stock therefore matches only when its values are stored in that same order.
 */
package com.example.csmall.business.specification;

import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.model.mall.CommodityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格信息
 */
public class SpecTable {

    /**
     * 规格名列表
     */
    public String[] specNames;
    /**
     * 规格选项，顺序与specNames一致
     */
    public List<String[]> optionLists;
    /**
     * 包含所有有效规格的表，键为规格值列表。注意规格值列表的顺序应与optionLists的顺序一致。
     */
    public Map<List<String>, SpecificationStock> stocksByValues;
    /**
     * 存储规格id和规格的对应
     */
    public Map<String, SpecificationStock> stocksById;

    /**
     * 构造规格表
     *
     * @param diamondStocks 库存列表
     */
    public SpecTable(List<DiamondModel.StockInfo> diamondStocks, List<DiamondModel.SpecConfig> specLists){
        optionLists = new ArrayList<>();
        stocksByValues = new HashMap<>();
        stocksById = new HashMap<>();

        specNames = new String[specLists.size()];
        for(int i = 0; i < specLists.size(); i++){
            DiamondModel.SpecConfig specList = specLists.get(i);
            // Options come from one comma-separated string without trimming, so "a, b" yields "a"
            // and " b".
            String[] options = specList.enabledValueList.split(",");
            specNames[i] = specList.name;
            optionLists.add(options);
        }

        for(int i = 0; i < diamondStocks.size(); i++){
            SpecificationStock z = diamondStocks.get(i);
            // A later stock with the same value list or the same id replaces the earlier one in
            // that map.
            stocksByValues.put(z.getValues(), z);
            stocksById.put(z.getId(), z);
        }
    }

    /**
     * 构造规格表
     *
     * @param specification 规格信息
     */
    public SpecTable(CommodityModel.Specification specification) {
        optionLists = new ArrayList<>();
        stocksByValues = new HashMap<>();
        stocksById = new HashMap<>();

        specNames = new String[specification.value.size()];
        for (int i = 0; i < specification.value.size(); ++i) {
            CommodityModel.SpecificationValue sv = specification.value.get(i);
            specNames[i] = sv.key;
            optionLists.add(sv.values.toArray(new String[sv.values.size()]));
        }
        for (int i = 0; i < specification.stock.size(); ++i) {
            SpecificationStock z = specification.stock.get(i);
            stocksByValues.put(z.getValues(), z);
            stocksById.put(z.getId(), z);
        }
    }

    /**
     * Example: specNames [color, size] and selections {size=M, color=red} give the key [red, M]. A
     * specification missing from the map contributes null, which matches only a stock stored with
     * a null value there.
     */
    public SpecificationStock findStock(Map<String, String> selections) {
        List<String> atom = new ArrayList<>();
        for (int i = 0; i < specNames.length; ++i) {
            atom.add(selections.get(specNames[i]));
        }
        return stocksByValues.get(atom);
    }

    public Map<String, String> defaultSelection() {
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < specNames.length; ++i) {
            String[] list = optionLists.get(i);
            // Takes the first option of each specification; an empty option array throws here. The
            // resulting combination may have no stock, so callers must check findStock's result.
            result.put(specNames[i], list[0]);
        }
        return result;
    }

    public Map<String, String> selectionForStockId(String stockId) {
        // The id must be known: for an unknown id, stock is null and getValues throws. Values are
        // paired with names by position.
        SpecificationStock stock = getStockById(stockId);
        List<String> values = stock.getValues();
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < specNames.length; ++i) {
            result.put(specNames[i], values.get(i));
        }
        return result;
    }

    public SpecificationStock getStockById(String stockId) {
        return stocksById.get(stockId);
    }
}
