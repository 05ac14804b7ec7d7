/*
 * Adapter that TemplateView queries for view types and views; by default it reports zero types,
 * type 0 and a null view, so obtainView would throw.
 */
package com.sytarel.timeprints.mview.templeteView;

import android.view.View;
import android.view.ViewGroup;

public  class  BaseTemplateAdapter  {

    public  int  getViewTypeCount(){
        return 0;
    }

    public  int  getItemViewType(int position){
        return  0;
    }

    public View getView(int position, int viewType, View convertView, ViewGroup parent) {
        return  null;
    }
}
