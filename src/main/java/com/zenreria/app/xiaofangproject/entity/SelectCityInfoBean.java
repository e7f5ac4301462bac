package com.zenreria.app.xiaofangproject.entity;

/**
 * The selected province, city and county, kept as JSON under select_city_data. The ids are numeric
 * strings.
 */
public class SelectCityInfoBean {

    /**
     * Numeric ids held as strings: compare them with equals, or parse them before numeric use.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getCountyName() {
        return countyName;
    }
}
