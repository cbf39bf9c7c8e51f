package com.beldelin.ebiz.popupwind;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.activity.RestaurantAddActivity;
import com.beldelin.ebiz.adapter.CityAdapter;
import com.beldelin.ebiz.adapter.CityCountAdapter;
import com.beldelin.ebiz.entity.BaCity;
import com.beldelin.ebiz.entity.BaRegion;
import com.beldelin.ebiz.util.ReadCityOutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city, district picker over city.db. One list narrows step by step: the provinces
 * (ba_region), then the top-level cities of the picked province, then the districts whose
 * ParentCityCode is the picked city. The last pick (a city without districts ends it too) writes
 * province + city + district into the given TextView, keeps the province's RegionCode and the
 * city's CityCode for getRegionCode/getCityCode, and stores the three names in
 * RestaurantAddActivity's region (province), county (city) and city (district) names, the form
 * RestaurantAddActivity looks the codes up from.
 */
public class Popupwind_city extends PopupWindow implements AdapterView.OnItemClickListener {
	private static int regionCode;
	private static int cityCode;

	private Activity context;
	private TextView target;
	private TextView titleTv;
	private ListView listView;
	private List<BaRegion> provinces;
	private List<BaCity> cities;
	private List<BaCity> districts;
	private BaRegion province;// 已选省
	private BaCity city;// 已选市

	public static int getRegionCode() {
		return regionCode;
	}

	public static int getCityCode() {
		return cityCode;
	}

	public Popupwind_city(Activity context, TextView target) {
		super(context);
		this.context = context;
		this.target = target;
		View view = LayoutInflater.from(context).inflate(R.layout.popup_city, null);
		titleTv = (TextView) view.findViewById(R.id.city_popup_title);
		listView = (ListView) view.findViewById(R.id.city_popup_list);
		view.findViewById(R.id.city_popup_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		listView.setOnItemClickListener(this);
		provinces = ReadCityOutUtil.initProvinceDatas(context);
		listView.setAdapter(new CityAdapter(provinces, context, nonNull(RestaurantAddActivity.getRegionName())));

		ElseUtil.setDimmedPopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (province == null) {
			province = provinces.get(position);
			cities = ReadCityOutUtil.initCityDatasCode(context, province.getRegionCode());
			if (cities.isEmpty()) {
				finish(null);
				return;
			}
			titleTv.setText(province.getCountryCode());
			listView.setAdapter(new CityCountAdapter(cities, context, nonNull(RestaurantAddActivity.getCountyName())));
		} else if (city == null) {
			city = cities.get(position);
			// All districts of the province, narrowed to those under the picked city.
			districts = new ArrayList<BaCity>();
			for (BaCity district : ReadCityOutUtil.initCityDatasParent(context, province.getRegionCode())) {
				if (district.getParentCityCode() == city.getCityCode()) {
					districts.add(district);
				}
			}
			if (districts.isEmpty()) {
				finish(null);
				return;
			}
			titleTv.setText(province.getCountryCode() + city.getCityName());
			listView.setAdapter(new CityCountAdapter(districts, context, nonNull(RestaurantAddActivity.getCityName())));
		} else {
			finish(districts.get(position));
		}
	}

	private void finish(BaCity district) {
		String cityName = city == null ? "" : city.getCityName();
		String districtName = district == null ? "" : district.getCityName();
		regionCode = province.getRegionCode();
		cityCode = city == null ? 0 : city.getCityCode();
		RestaurantAddActivity.setRegionName(province.getCountryCode());
		RestaurantAddActivity.setCountyName(cityName);
		RestaurantAddActivity.setCityName(districtName);
		target.setText(province.getCountryCode() + cityName + districtName);
		dismiss();
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}
}
