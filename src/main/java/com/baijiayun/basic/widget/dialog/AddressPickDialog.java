/*
 * Reads the region tree from the assets JSON with Gson when constructed, then fills three
 * NumberPickers: provinces, the chosen province's cities, and the chosen city's districts.
 * Changing the province refills cities and districts from index 0; changing the city refills
 * districts. The pickers' values are indexes into the region lists, and confirm reads all three to
 * look up the chosen regions and pass their names and ids on. init can start the pickers on given
 * names, with any name not found falling back to the first entry.
 */
package com.baijiayun.basic.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.baijiayun.basic.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Picks a province, city and district from the region list in assets (basic_region.json) and
 * hands on their names and ids.
 */
public class AddressPickDialog extends BaseBottomDialog {

    public interface OnAddressPickListener {
        void onAddressPick(String provinceName, String cityName, String areaName,
                           String provinceId, String cityId, String areaId);
    }

    /**
     * One region with the regions inside it.
     */
    static class Region {
        /**
         * Filled by Gson from the JSON keys id, name and children; the constructor code reads
         * three levels of children.
         */
        String id;
        String name;
        List<Region> children;
    }

    private final List<Region> provinces;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    private OnAddressPickListener onAddressPickListener;

    public AddressPickDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.basic_dialog_address_pick);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The reader is closed by try-with-resources whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open("basic_region.json"), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<Region>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset makes construction itself fail instead of giving an
            // empty picker.
            throw new IllegalStateException("region list missing", e);
        }
        provincePicker = findViewById(R.id.np_province);
        cityPicker = findViewById(R.id.np_city);
        areaPicker = findViewById(R.id.np_area);
        // The province picker is filled first because fillCities reads its value to find the
        // cities.
        fill(provincePicker, provinces, 0);
        // A new province resets city and district to their first entries, since the old indexes
        // belong to another list.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities(0, 0));
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillAreas(0));
        fillCities(0, 0);
        findViewById(R.id.tv_pick_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_pick_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs; the picked regions are looked up
            // from the pickers' current indexes.
            dismiss();
            if (onAddressPickListener != null) {
                Region province = provinces.get(provincePicker.getValue());
                Region city = province.children.get(cityPicker.getValue());
                Region area = city.children.get(areaPicker.getValue());
                onAddressPickListener.onAddressPick(province.name, city.name, area.name, province.id, city.id, area.id);
            }
        });
    }

    /**
     * Starts the pickers on the named province, city and district, where the list has them.
     */
    public AddressPickDialog init(String province, String city, String area) {
        // Each name is matched exactly at its own level; an unknown province, say, starts on index
        // 0 and its city and district are searched in that first province.
        int p = indexOf(provinces, province);
        // The province value must be set before fillCities, which reads it to choose the city
        // list.
        provincePicker.setValue(p);
        List<Region> cities = provinces.get(p).children;
        int c = indexOf(cities, city);
        fillCities(c, indexOf(cities.get(c).children, area));
        return this;
    }

    public AddressPickDialog setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
        return this;
    }

    private void fillCities(int city, int area) {
        fill(cityPicker, provinces.get(provincePicker.getValue()).children, city);
        fillAreas(area);
    }

    private void fillAreas(int area) {
        fill(areaPicker, provinces.get(provincePicker.getValue()).children.get(cityPicker.getValue()).children, area);
    }

    private static void fill(NumberPicker picker, List<Region> regions, int value) {
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).name;
        }
        // The old names are cleared first; setting a larger range while a shorter names array is
        // still set could index past that array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // The picker then shows names[value], since the min is 0 and the names line up with the
        // indexes.
        picker.setValue(value);
    }

    /**
     * Returns the first region whose name equals the given one, or 0 when none does, including for
     * a null name.
     */
    private static int indexOf(List<Region> regions, String name) {
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).name.equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
