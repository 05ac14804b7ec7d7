/*
 * Keeps one process-wide image selection for a photo picker. It uses a single lazily created
 * instance, a static ordered result list matched by image id, and a map from image URL to the
 * selected bean. The add and remove paths update the list and the map together. Toggle methods
 * append a bean that is not yet present or drop the entry with the same id, and the Activity
 * variants also tell a PhotoPickerActivity which gallery position changed. getInstance must run
 * before the list methods, since it creates the static lists. The class also stores and parses the
 * bookshelf JSON in shared preferences.
 */
package com.sytarel.timeprints.editbook.picker;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytarel.timeprints.editbook.PhotoPickerActivity;
import com.sytarel.timeprints.editbook.bean.BookType;
import com.sytarel.timeprints.editbook.bean.book.ImageBeanData;
import com.sytarel.timeprints.editbook.bean.bookTemplate.BookTypePrinting;
import com.sytarel.timeprints.editbook.bean.bookTemplate.ImageBean;
import com.sytarel.timeprints.utils.LogManager;
import com.sytarel.timeprints.utils.SharedPreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDImageManager {
    private static MDImageManager imageManager;
    /**
     * Ordered selection. It is static, so every caller shares it, and setResultList makes the
     * field refer to the caller's own list object.
     */
    private static ArrayList<ImageBeanData> resultList;

    /**
     * Set and read only through setCurrentList and getCurrentList; the selection methods never
     * touch it.
     */
    private static List<ImageBeanData> currentList;

    /**
     * Selected beans keyed by URL, kept in step with resultList by the add and remove paths; two
     * beans sharing a URL occupy one entry.
     */
    private HashMap<String, ImageBeanData> mSelectPhotoMap = new HashMap<>();
    private MDImageManager() {
    }
    /**
     * Double-checked lazy creation; the static lists are also created here if absent, so they stay
     * null until the first call.
     */
    public static MDImageManager getInstance(Context context) {
        if (imageManager == null) {
            synchronized (MDImageManager.class) {
                if (imageManager == null) {
                    imageManager = new MDImageManager();
                }
                if (resultList == null) {
                    resultList = new ArrayList<>();
                }
                if (currentList == null) {
                    currentList = new ArrayList<>();
                }
            }
        }
        return imageManager;
    }

    public void clearChoose() {
        if (resultList != null && resultList.size() > 0) {
            resultList.clear();
        }
        if(mSelectPhotoMap != null && mSelectPhotoMap.size()>0){
            mSelectPhotoMap.clear();
        }

    }

    public void setResultList(ArrayList<ImageBeanData> list) {
        resultList = list;
    }

    public void setBookshelfs(Context context,String bookshelf){
        SharedPreferencesUtils.put(context,"bookshelf_json",bookshelf);
    }

    /**
     * Rebuilds BookType objects field by field from the stored text's bookTypeList array. Absent
     * number fields become 0 and absent text fields an empty string, while image and printings are
     * parsed from nested JSON text with Gson. If the text is not an object holding that array, or
     * an element is not an object, the exception is printed and the types parsed so far are
     * returned.
     */
    public List<BookType> getBookshelfs(Context context){
        String json = (String) SharedPreferencesUtils.get(context, "bookshelf_json", "");
        List<BookType> list = new ArrayList<>();
        Gson gson = new Gson();
        BookType bookType ;
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray jsonArray = obj.getJSONArray("bookTypeList");
            for (int i = 0; i < jsonArray.length(); i++) {
                bookType = new BookType();
                JSONObject object = jsonArray.getJSONObject(i);
                bookType.setBookType(object.optInt("bookType"));
                bookType.setTypeName(object.optString("typeName"));
                bookType.setDimension(object.optString("dimension"));
                bookType.setWidth(object.optInt("width"));
                bookType.setHeight(object.optInt("height"));
                bookType.setMaxPage(object.optInt("maxPage"));
                bookType.setMinPage(object.optInt("minPage"));
                bookType.setPaperThickness(object.optInt("paperThickness"));
                bookType.setPaperName(object.optString("paperName"));
                bookType.setIntroduce(object.optString("introduce"));
                bookType.setImage(gson.fromJson(object.optString("image"),ImageBean.class));
                // TypeToken keeps the generic element type, so Gson builds BookTypePrinting items
                // instead of plain maps.
                Type type = new TypeToken<List<BookTypePrinting>>() {}.getType();
                List<BookTypePrinting> list2 = gson.fromJson(object.optString("printings"), type);
                bookType.setPrintings(list2);
                list.add(bookType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Toggles a bean by image id. A match at index i is removed and the gallery is told to delete
     * position i. Otherwise the bean is appended and the gallery is told to add it at the last
     * index; for example, with three selected, a new bean goes to index 3.
     */
    public void modifyResults(Activity activity, ImageBeanData bean) {

        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getImageId().equals(bean.getImageId())) {
                // Removal uses the stored entry's index, but the map entry dropped is the one
                // keyed by the passed bean's URL.
                resultList.remove(i);
                deleteSelect(bean.getUrl());
                if (activity instanceof PhotoPickerActivity) {
                    ((PhotoPickerActivity) activity).galleryDelete(i);
                }
                LogManager.e("resultList2 = " + resultList.size());
                return;
            }
        }

        resultList.add(bean);
        addSelect(bean.getUrl(), bean);
        if (activity instanceof PhotoPickerActivity) {
            ((PhotoPickerActivity) activity).galleryAdd(resultList.size() - 1, bean);
        }
    }

    /**
     * Same toggle without an activity; returns true when the bean was added and false when an
     * entry with its id was removed.
     */
    public boolean modifyResults( ImageBeanData bean) {

        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getImageId().equals(bean.getImageId())) {
                resultList.remove(i);
                deleteSelect(bean.getUrl());
                return false;
            }
        }

        resultList.add(bean);
        addSelect(bean.getUrl(), bean);

        return true;
    }
    /**
     * Looks the bean up with indexOf, which relies on ImageBeanData.equals rather than the
     * image-id comparison the toggles use; returns -1 when absent.
     */
    public int getCurrentIndex(ImageBeanData bean){
        return resultList.indexOf(bean);
    }

    /**
     * Adds only if no entry shares the bean's image id, so repeated calls leave one copy; no
     * gallery callback is made.
     */
    public void addResults(Activity activity, ImageBeanData bean) {
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getImageId().equals(bean.getImageId())) {
                return;
            }
        }
        resultList.add(bean);
        addSelect(bean.getUrl(), bean);
    }

    public ArrayList<ImageBeanData> getResultList() {
        return resultList;
    }
    public void addSelect(String url, ImageBeanData bean){
        mSelectPhotoMap.put(url,bean);
    }
    public void deleteSelect(String url){
        mSelectPhotoMap.remove(url);
    }
    public HashMap<String, ImageBeanData> getSelectMap(){
        return mSelectPhotoMap;
    }

    public void setCurrentList(List<ImageBeanData> list){
        currentList = list;
    }

    public List<ImageBeanData> getCurrentList(){
        return currentList;
    }

    /**
     * Same toggle as modifyResults(bean), without a result.
     */
    public void changeCurrenPicStatus(ImageBeanData bean){
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getImageId().equals(bean.getImageId())) {
                resultList.remove(i);
                deleteSelect(bean.getUrl());
                return;
            }
        }

        resultList.add(bean);
        addSelect(bean.getUrl(), bean);
    }

    /**
     * Single-choice variant. When isLongTag is false, an already selected bean is deselected;
     * otherwise the list and map are emptied and the bean becomes the only selection. When
     * isLongTag is true, both are simply emptied and nothing is added.
     */
    public void changeCurrenLanternPicStatus(ImageBeanData bean,boolean isLongTag){
        if (!isLongTag) {
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getImageId().equals(bean.getImageId())) {
                    resultList.remove(i);
                    deleteSelect(bean.getUrl());
                    return;
                }
            }
        }

        resultList.clear();
        if(!isLongTag) {
            resultList.add(bean);
        }
        clearSelect(bean.getUrl(), bean, isLongTag);
    }
    /**
     * Empties the map, then re-adds only this URL unless isLongTag is set, matching the list the
     * caller has just rebuilt.
     */
    public void clearSelect(String url, ImageBeanData bean, boolean isLongTag){
        mSelectPhotoMap.clear();
        if(!isLongTag) {
            mSelectPhotoMap.put(url, bean);
        }
    }

    /**
     * Removes by tag rather than id: the first entry whose non-null imgTag equals the bean's is
     * removed, else an equal bean if present. The gallery is told to delete the caller's position,
     * not the index found here. Nothing happens when the list is empty or bean is null.
     */
    public void deleteFromResults(Activity activity,ImageBeanData bean, int position) {

        if (resultList.size() > 0 && bean != null) {
            // The URL entry is dropped before the search, so the map loses it even if no list
            // entry matches.
            deleteSelect(bean.getUrl());
            int tag =-1;
            for(int i=0;i<resultList.size();i++){
                if(resultList.get(i).getImgTag() != null && resultList.get(i).getImgTag().equals(bean.getImgTag())){
                    tag = i;
                    break;
                }
            }
            if(tag != -1){
                resultList.remove(tag);

            }else if(resultList.contains(bean)) {
                resultList.remove(bean);
            }

            if(activity != null) {
                if (activity instanceof PhotoPickerActivity) {
                    ((PhotoPickerActivity) activity).galleryDelete(position);
                }
            }

        }
    }
}
