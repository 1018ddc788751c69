/*
 * Holds one result entry: the category key, the class to open, a display title, a drawable id and
 * a category label, all fixed by the constructor and exposed only through getters.
 */
package com.belletia.ava;

import java.io.Serializable;

public class CategoryItem implements Serializable {
    private String key;
    private Class targetClass;
    private String title;
    private int iconRes;
    private String category;

    public CategoryItem(String aKey, Class aClass, String aTitle, int anIconRes, String aCategory) {
        key = aKey;
        targetClass = aClass;
        title = aTitle;
        iconRes = anIconRes;
        category = aCategory;
    }

    public String getKey(){
        return key;
    }
    public Class getTargetClass() {
        return targetClass;
    }
    public String getTitle() {
        return title;
    }
    public int getIconRes() {
        return iconRes;
    }
    public String getCategory() {
        return category;
    }
}
