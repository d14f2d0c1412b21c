/*
 * Carries the user's specification choice between screens as a Parcelable: the name-to-value
 * selections, the chosen stock id and a quantity that starts at 1. The stock field is not written
 * to the parcel, so it is null after unparcelling.
 */
package com.example.csmall.business.specification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecificationChoice implements Parcelable {
    public SpecificationStock stock;
    public Map<String, String> selections = new HashMap<>();
    public String stockId;
    public int quantity = 1;

    protected SpecificationChoice(Parcel in) {
        List<String> keys = in.createStringArrayList();
        List<String> values = in.createStringArrayList();
        quantity = in.readInt();
        stockId = in.readString();
        // Keys and values were written as two lists from one pass over the map, so index i pairs
        // them again.
        for (int i = 0; i < keys.size(); ++i) {
            selections.put(keys.get(i), values.get(i));
        }
    }

    public SpecificationChoice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> s : selections.entrySet()) {
            keys.add(s.getKey());
            values.add(s.getValue());
        }
        dest.writeStringList(keys);
        dest.writeStringList(values);
        dest.writeInt(quantity);
        dest.writeString(stockId);
    }

    public static final Creator<SpecificationChoice> CREATOR = new SpecificationChoiceCreator();
}
