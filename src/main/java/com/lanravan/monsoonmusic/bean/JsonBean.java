package com.lanravan.monsoonmusic.bean;

import java.util.List;

/**
 * One province of the region picker, read with Gson from assets/province.json:
 * {"name": province, "city": [{"name": city, "area": [district, ...]}, ...]}.
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The text the picker wheel shows: the province name.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city with its districts.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
