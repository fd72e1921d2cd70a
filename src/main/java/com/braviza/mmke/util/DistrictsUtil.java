package com.braviza.mmke.util;

import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Views over the district list for the city picker. Every returned city carries the adcode of its
 * province as provinceId.
 */
public class DistrictsUtil {

    private DistrictsUtil() {
    }

    /**
     * Each province as a pickable entry: its name, provinceId set to its adcode and no city
     * adcode, so picking it filters by the whole province.
     */
    public static List<CityEntity> getAllProvince(List<ProvinceBean> provinceBeans) {
        List<CityEntity> provinces = new ArrayList<>();
        if (provinceBeans == null) {
            return provinces;
        }
        for (ProvinceBean provinceBean : provinceBeans) {
            CityEntity entity = new CityEntity();
            entity.setName(provinceBean.getName());
            entity.setProvinceId(provinceBean.getAdcode());
            provinces.add(entity);
        }
        return provinces;
    }

    /**
     * The cities of all provinces, in list order.
     */
    public static List<CityEntity> getAllCity(List<ProvinceBean> provinceBeans) {
        List<CityEntity> cities = new ArrayList<>();
        if (provinceBeans == null) {
            return cities;
        }
        for (ProvinceBean provinceBean : provinceBeans) {
            cities.addAll(getCities(provinceBean));
        }
        return cities;
    }

    /**
     * The other cities of the chosen province: the cities of the province whose adcode is
     * province (or, with no province given, of the province that holds city), without city
     * itself. Empty when no province matches.
     */
    public static List<CityEntity> getProvinceInCity(List<ProvinceBean> provinceBeans, String province, String city) {
        List<CityEntity> others = new ArrayList<>();
        if (provinceBeans == null) {
            return others;
        }
        for (ProvinceBean provinceBean : provinceBeans) {
            List<CityEntity> cities = getCities(provinceBean);
            boolean matches;
            if (province != null && !province.isEmpty()) {
                matches = province.equals(provinceBean.getAdcode());
            } else {
                matches = containsCity(cities, city);
            }
            if (matches) {
                for (CityEntity entity : cities) {
                    if (city == null || !city.equals(entity.getAdcode())) {
                        others.add(entity);
                    }
                }
                break;
            }
        }
        return others;
    }

    private static List<CityEntity> getCities(ProvinceBean provinceBean) {
        List<CityEntity> cities = new ArrayList<>();
        if (provinceBean.getDistricts() == null) {
            return cities;
        }
        for (CityEntity entity : provinceBean.getDistricts()) {
            entity.setProvinceId(provinceBean.getAdcode());
            cities.add(entity);
        }
        return cities;
    }

    private static boolean containsCity(List<CityEntity> cities, String city) {
        if (city == null || city.isEmpty()) {
            return false;
        }
        for (CityEntity entity : cities) {
            if (city.equals(entity.getAdcode())) {
                return true;
            }
        }
        return false;
    }
}
