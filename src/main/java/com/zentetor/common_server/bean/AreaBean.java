/*
 * One province for a picker: getPickerViewText gives the province name as the row text.
 * getCityList gives its cities, each read through CityBean.getName.
 */
package com.zentetor.common_server.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市数据(assets/province.json 的一项)
 */
public class AreaBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
