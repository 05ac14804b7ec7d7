/*
 * Keeps the shopping cart as one JSON array of LocalShoppingCart under the "shopping_cart" key of
 * MySharedpreferences; saving replaces the whole stored list, and reading rebuilds it with Gson.
 */
package com.sytarel.timeprints.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.editbook.bean.shoppingcart.LocalShoppingCart;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartUtil {

    /**
     * 得到购物车里的数据
     *
     * @return
     */
    public static ArrayList<LocalShoppingCart> getShoppingList() {
        String shopStr = MySharedpreferences.getString("shopping_cart");
        ArrayList<LocalShoppingCart> result;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(shopStr, new TypeToken<ArrayList<LocalShoppingCart>>() {
            }.getType());
            // Gson returns null for missing or empty text, and any parse exception is caught, so
            // callers always get a list, possibly empty.
            if (result == null) {
                result = new ArrayList<>();
            }
        } catch (Exception e) {
            result = new ArrayList<>();
        }

        return result;
    }

    public static void saveShoppingList(List<LocalShoppingCart> list) {
        MySharedpreferences.
                putString("shopping_cart",

                        new Gson().toJson(list));
    }


}
