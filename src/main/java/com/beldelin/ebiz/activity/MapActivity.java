/*
 * Shows a delivery order's vehicle track, driver details and store delivery address on a map. Each
 * resume or refresh click runs loadTraceData, which requests the order's coordinates. It zooms to
 * the last one, draws the track point by point, fills the plate, phone and driver views, and then
 * starts loadStoreAddress. That second request turns the store address into an asynchronous
 * geocode whose result reaches storePositionListener, which marks the store and either shows the
 * distance to currentLatLng or recentres on the store. The two requests are issued back to back
 * and share currentLatLng, pageMode and licensePlate, so the distance depends on the trace
 * response having set currentLatLng before the geocode result arrives.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Location;
import com.beldelin.ebiz.entity.LocationAddress;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Shows a delivery order's vehicle track, driver details and the store's delivery address. The
 * vehicle-to-store distance appears only while pageMode is MAP_HAVE_DATA_STATE.
 */
public class MapActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener,
        TraceListener {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_ig)
    ImageView submitIg;
    /**
     * The latest parsed vehicle coordinates; after the trace loop they hold the last point, and
     * both failure branches reuse them, still 0.0 if no trace has ever loaded.
     */
    private double currentLatitude;
    private double currentLongitude;
    private MapView mapView;
    private AMap aMap;
    private TextView addressText;
    private TextView catNumText;
    private TextView phoneText;
    private TextView peopleNameText;
    private String orderCode;
    /**
     * Set once per point during the trace loop, so it ends as the final point;
     * storePositionListener measures the store distance against it.
     */
    private LatLng currentLatLng;
    /**
     * MAP_HAVE_DATA_STATE means the trace loaded, so the store position yields a distance;
     * MAP_NOT_DATA_STATE is set when a request reports "failed", and the store position then
     * recentres the camera.
     */
    private int pageMode;
    private GeocodeSearch geocodeSearch;//转换经纬度
    private String distanceText = null;//距离
    private List<Location> locations;
    private String licensePlate;
    /**
     * Captured in onCreate and read on every loadTraceData call for the order code.
     */
    private Intent intent;
    private Location currentLocation;
    /**
     * 在地图上绘制轨迹图层
     */
    Polyline trackPolyline;
    private PolylineOptions polylineOptions;
    /**
     * Trace overlays keyed by line id; the three trace callbacks act only on ids present in this
     * map.
     */
    private ConcurrentMap<Integer, TraceOverlay> traceOverlays = new ConcurrentHashMap<Integer, TraceOverlay>();
    /**
     * Result code that both geocode callbacks compare against.
     */
    private int successCode = 1000;
    private int traceMode = 1;
    /**
     * 车辆图标
     */
    Marker carMarker;

    private List<TraceLocation> traceLocations;
    private TraceLocation traceLocation;

    /**
     * 解析地址名结束后设置地址
     */
    public interface SetAddressNameListeren {
        void setAddress(String addressName);
    }

    /**
     * Receives a formatted address from onRegeocodeSearched, shows it, then starts a new
     * store-address lookup that ends in storePositionListener.
     */
    private SetAddressNameListeren addressNameListener = new SetAddressNameListeren() {
        @Override
        public void setAddress(String addressName) {
            addressText.setText(addressName);
            //输入地址查询经纬度
            loadStoreAddress();
        }
    };

    /**
     * 解析地址经纬度结束后，计算距离
     */
    public interface SetStoreAddressPositionListeren {
        void setPosition(LatLonPoint position);
    }

    /**
     * Receives the store coordinates from onGeocodeSearched and places the delivery marker there.
     */
    private SetStoreAddressPositionListeren storePositionListener = new SetStoreAddressPositionListeren() {
        @Override
        public void setPosition(LatLonPoint position) {
            LatLng currentStore = new LatLng(position.getLatitude(), position.getLongitude());
            //商店地址添加拼点，收货地址
            MarkerOptions storeMarkerOptions = new MarkerOptions().position(currentStore).
                    icon(BitmapDescriptorFactory.fromResource(R.mipmap.shouhuo));
            aMap.removecache();
            aMap.addMarker(storeMarkerOptions);
            aMap.runOnDrawFrame();
            // A distance is shown only if the trace loaded and a vehicle position exists. For
            // example, 3456.7 m gives 3456.7 / 1000 = 3.4567, which "##0.00" formats as "3.46",
            // and addressText then replaces any address with "(约3.46km)". Otherwise the camera
            // recentres on the store at zoom 18.
            if (pageMode == Content.MAP_HAVE_DATA_STATE && currentLatLng != null) {
                float distanceFloat = Math.abs(AMapUtils.calculateLineDistance(currentStore, currentLatLng)) / 1000;
                DecimalFormat format = new DecimalFormat("##0.00");//数量保留两位
                distanceText = format.format(distanceFloat);//转为字符串
                ElseUtil.printMsg(addressText.getText().toString(), "车辆位置与门店间距");
                addressText.setText("");
                addressText.setText("(约" + distanceText + "km)");
            } else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentStore, 18));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate. initMap below dereferences
        // mapView, which only initView assigns, so initView must have run by then.
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
        // Each instance starts in the has-data state; only a "failed" response changes it, and
        // nothing here sets it back, so later refreshes keep the no-data state.
        pageMode = Content.MAP_HAVE_DATA_STATE;
        initMap(savedInstanceState);
        // intent must be set before onResume, whose loadTraceData reads the order code from it.
        intent = getIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the bundle; initMap hands the restored bundle back
        // to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads both the track and the store
        // address.
        loadTraceData();//加载地图轨迹
        // The map view needs each activity lifecycle step forwarded to it, as onPause and
        // onDestroy also do.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.cat_position_gz));
        submitIg.setImageResource(R.drawable.lottery_imageview);
        mapView = (MapView) findViewById(R.id.map_mapView);
        addressText = (TextView) findViewById(R.id.map_catPosition);
        catNumText = (TextView) findViewById(R.id.map_catNum);
        phoneText = (TextView) findViewById(R.id.map_phoneNumber);
        peopleNameText = (TextView) findViewById(R.id.map_peopleName);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // geocodeSearch must exist before loadStoreAddress's success callback calls
        // getFromLocationNameAsyn; results come back to this activity's geocode callbacks.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @OnClick({R.id.back_ig, R.id.map_phoneCall, R.id.submit_ig})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ig:
                finish();
                break;
            case R.id.map_phoneCall://拨打电话
                String phoneTextStr = phoneText.getText().toString();
                // A call starts only for a non-empty number; ACTION_CALL places the call directly
                // instead of opening the dialer, which requires the call permission.
                if (!Objects.equals(phoneTextStr, "") && phoneTextStr.length() > 0) {
                    //拨打
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + phoneTextStr));
                    startActivity(intent);
                }
                break;
            case R.id.submit_ig://刷新
                // Refresh clears the map cache, redraws, and reruns loadTraceData, which starts a
                // fresh PolylineOptions.
                aMap.removecache();
                aMap.runOnDrawFrame();
                loadTraceData();
                break;
            default:
                break;
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // mapView.onCreate is called before getMap, which yields the map object that every drawing
        // call uses; the settings below hide the scale bar, zoom buttons, compass and my-location
        // button.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();

        // 设置缩放比例尺
        uiSettings.setScaleControlsEnabled(false);
        //设置缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //设置指南针
        uiSettings.setCompassEnabled(false);

        uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes the activity, and the event is still passed on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests the order's track points, then starts the store-address request without waiting for
     * the first to finish. A new PolylineOptions is made on each call, so the line drawn by
     * drawTrack restarts from this response's first point.
     */
    private void loadTraceData() {
        polylineOptions = new PolylineOptions();


        // The progress dialog is switched off while both requests are issued and switched back on
        // before returning; their responses arrive later in callbacks.
        BaseHttpUtil.setProgressDialogSwitch(false);
        RequestParams params = new RequestParams();
        if (intent.getStringExtra("orderCode") != null) {
            ElseUtil.printMsg(intent.getStringExtra("orderCode"),"物流订单编号");
        }
        // Stored in the field because loadStoreAddress builds its path from it; a missing extra
        // makes that path "orderaddress/null".
        orderCode = intent.getStringExtra("orderCode");//订单编号
        params.put("omsOrderNo", orderCode);//订单编号
        BaseHttpUtil.getsuccess(this, "driver/xy", params, "地图轨迹坐标", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String data) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                if (ebizEntity.getStatus().equals("success")) {
                    locations = DataFactory.getJsonDate(ebizEntity.getData(), Location[].class);
                    // An empty or missing list leaves the camera, markers and text views
                    // unchanged.
                    if (locations == null || locations.isEmpty()) {
                        return;
                    }
                    //得到车辆坐标,集合数量大1取最后一个进行缩放
                    currentLongitude = Double.parseDouble(locations.get(locations.size() - 1).getCooLongitude());
                    currentLatitude = Double.parseDouble(locations.get(locations.size() - 1).getCooLatitude());
                    currentLatLng = new LatLng(currentLatitude, currentLongitude);
                    showCarPosition(currentLatLng);
                    ElseUtil.printMsg("" + currentLatLng.toString(), "初始化坐标信息：");

                    // Each pass appends one point to polylineOptions through drawTrack, so n
                    // points add n polylines, each one point longer than the last, and n car
                    // markers. The driver text views are overwritten on each pass and end with the
                    // last point's values.
                    for (int i = 0; i < locations.size(); i++) {
                        currentLocation = locations.get(i);
                        currentLongitude = Double.parseDouble(currentLocation.getCooLongitude());
                        currentLatitude = Double.parseDouble(currentLocation.getCooLatitude());
                        currentLatLng = new LatLng(currentLatitude, currentLongitude);

                        traceLocation = new TraceLocation();
                        traceLocation.setLatitude(currentLatLng.latitude);
                        traceLocation.setLongitude(currentLatLng.longitude);
                        // Recreated on each pass, so it ends holding only the last point.
                        traceLocations = new ArrayList<TraceLocation>();
                        traceLocations.add(traceLocation);
                        licensePlate = currentLocation.getDriLicensePlate();
                        String name = currentLocation.getDriName();
                        String phoneNum = currentLocation.getDriPhone();
                        drawTrack(currentLatLng);
                        catNumText.setText(licensePlate);
                        phoneText.setText(phoneNum);
                        peopleNameText.setText(name + " 师傅");
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    pageMode = Content.MAP_NOT_DATA_STATE;
                    currentLatLng = new LatLng(currentLatitude, currentLongitude);
                    catNumText.setText(currentLatitude + "," + currentLongitude);
                    addressText.setText(licensePlate);
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });

        //加载门店收货地址
        loadStoreAddress();


        BaseHttpUtil.setProgressDialogSwitch(true);
    }

    /**
     * Appends one point to the shared polylineOptions and adds a new polyline through all points
     * so far; for example, the third call draws a line through points 1 to 3. The car marker
     * alternates between two icons, is anchored at (0.5, 0.8) of its image and sits at the first
     * point. polylineOptions must already exist from loadTraceData, including when onFinished
     * calls this.
     */
    private void drawTrack(LatLng currentLatLng) {
        polylineOptions.add(currentLatLng);
        polylineOptions.width(5.0f);
        polylineOptions.geodesic(true);//绘制大地曲线
        polylineOptions.color(Color.RED);//折线颜色
        trackPolyline = aMap.addPolyline(polylineOptions);//在地图上添加折线

        MarkerOptions markerOptions = new MarkerOptions();//图标内容
        markerOptions.anchor(0.5f, 0.8f);
        ArrayList<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
        bitmapDescriptors.add(BitmapDescriptorFactory.fromResource(R.mipmap.cat_position));
        bitmapDescriptors.add(BitmapDescriptorFactory.fromResource(R.mipmap.cat_position_t));
        markerOptions.icons(bitmapDescriptors);
        markerOptions.position(polylineOptions.getPoints().get(0));

        carMarker = aMap.addMarker(markerOptions);

        ElseUtil.printMsg("" + currentLatLng.toString(), "坐标信息：");

    }

    //动态移动车辆
    class TrackAnimationThread extends Thread {
        /**
         * run reads trackPolyline and carMarker through this reference, so it and both of those
         * must be set before the thread starts.
         */
        MapActivity activity;

        @Override
        public void run() {
            // Loops without end over each segment of trackPolyline. It puts the marker at the
            // segment start, rotates it toward the end, then steps it along the line latitude =
            // slope·longitude + intercept, sleeping 80 ms per step.
            while (true) {
                for (int i = 0; i < activity.trackPolyline.getPoints().size() - 1; i++) {
                    //起点坐标
                    LatLng startPoint = activity.trackPolyline.getPoints().get(i);
                    //下一个点
                    LatLng endPoint = activity.trackPolyline.getPoints().get(i + 1);
                    activity.carMarker.setPosition(startPoint);
                    //得到两点之间的角度
                    activity.carMarker.setRotateAngle((float) activity.calculateAngle(startPoint, endPoint));
                    double slope = activity.calculateSlope(startPoint, endPoint);
                    boolean isYReducing = false;//是否是Y坐标减少
                    if (startPoint.latitude > endPoint.latitude) {
                        isYReducing = true;
                    }
                    //得到直线的截距
                    double intercept = activity.calculateIntercept(slope, startPoint);
                    //每次移动的步长
                    double offset = 0.0001;
                    if (isYReducing) {
                        offset = activity.calculateOffsetStep(slope);
                    } else {
                        offset = -1 * activity.calculateOffsetStep(slope);
                    }
                    // Continues while j is still on the start side: heading north it runs while j
                    // ≤ endPoint.latitude, heading south while j > endPoint.latitude.
                    for (double j = startPoint.latitude;
                         !((j > endPoint.latitude) ^ isYReducing); j = j - offset) {

                        LatLng latLng = null;
                        // Longitude comes from inverting latitude = slope·longitude + intercept; a
                        // vertical segment (slope Double.MAX_VALUE) keeps the start longitude.
                        if (slope != Double.MAX_VALUE) {
                            latLng = new LatLng(j, ((j - intercept) / slope));
                        } else {
                            latLng = new LatLng(j, startPoint.longitude);
                        }
                        //改变车辆坐标
                        activity.carMarker.setPosition(latLng);
                        try {
                            Thread.sleep(80);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        }
    }

    /**
     * Returns the marker rotation in degrees. Vertical segments give 0 heading north and 180
     * heading south. Otherwise it is atan(slope) in degrees, plus 180 when the latitude change and
     * the slope have opposite signs, minus 90. For example, slope 1 going north-east gives 45 − 90
     * = −45, and going south-west gives 45 + 180 − 90 = 135.
     */
    private double calculateAngle(LatLng startPoint, LatLng endPoint) {
        double slope = calculateSlope(startPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            return (endPoint.latitude > startPoint.latitude) ? 0 : 180;
        }
        double deltAngle = 0;
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radians = Math.atan(slope);
        return 180 * (radians / Math.PI) + deltAngle - 90;
    }

    /**
     * 计算斜率
     */
    final double calculateSlope(LatLng startPoint, LatLng endPoint) {
        if (endPoint.longitude == startPoint.longitude) {
            return Double.MAX_VALUE;
        }
        return (endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude);
    }

    /**
     * 计算每次偏移的步长
     */
    private double calculateOffsetStep(double slope) {
        if (slope == Double.MAX_VALUE) {
            return 0.0001;
        }
        return Math.abs(0.0001 * slope / Math.sqrt(1 + slope * slope));
    }

    /**
     * 计算截距
     */
    private double calculateIntercept(double slope, LatLng point) {
        return point.latitude - slope * point.longitude;
    }

    /**
     * 展示车辆位置
     */
    private void showCarPosition(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
        MarkerOptions carOptions = new MarkerOptions().anchor(0.5f, 1.0f).period(10).
                //锚点、图标刷新周期、位置和标题
                        position(latLng).title("当前车辆位置");
        aMap.removecache();
        aMap.addMarker(carOptions);
        aMap.runOnDrawFrame();
    }

    /**
     * Fetches the order's store address and, if the region and detail parts are usable, starts an
     * asynchronous geocode whose result arrives in onGeocodeSearched. orderCode must already be
     * set by loadTraceData.
     */
    private void loadStoreAddress() {
        //加载门店收货地址
        BaseHttpUtil.getsuccess(this, "orderaddress/" + orderCode,
                "获取地址", new BaseHttpUtil.OnRequestSuccesstListener() {

            @Override
            public void onRequesSuccess(String data) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                if (ebizEntity.getStatus().equals("success")) {
                    LocationAddress jsonObject = DataFactory.getJsonEntityDate(ebizEntity.getData(), LocationAddress.class);
                    String region = jsonObject.getRegionName() + jsonObject.getCountyName();//城市
                    String detailAddress = jsonObject.getAddressLine1() + jsonObject.getAddressLine2();//详细地址
                    // addressLine2 is dropped when it is null, the text "null" or empty, since
                    // otherwise "A" plus a null line would read "Anull".
                    if (jsonObject.getAddressLine2() == null || jsonObject.getAddressLine2().equals("null") || "".equals(jsonObject.getAddressLine2())) {
                        detailAddress = jsonObject.getAddressLine1();
                    }

                    ElseUtil.printMsg(region + detailAddress, "地址信息");
                    // Both region and detail must be neither empty nor "default"; otherwise a
                    // toast reports the bad city or address and no geocode runs.
                    if (!Objects.equals(region, "") && !"default".equals(region)) {

                        if (!Objects.equals(detailAddress, "") && !"default".equals(detailAddress)) {

                            //地址转换为经纬度
                            GeocodeQuery query = new GeocodeQuery(region + detailAddress, jsonObject.getCityCode());
                            ElseUtil.printMsg(query.getCity() + query.getLocationName(), "地址信息");
                            geocodeSearch.getFromLocationNameAsyn(query);//异步进行
                        } else {
                            ElseUtil.showToast(MapActivity.this, "门店详细地址有误，请联系开发人员");
                        }
                    } else {
                        ElseUtil.showToast(MapActivity.this, "门店所在城市有误，请联系开发人员");
                    }

                } else if (ebizEntity.getStatus().equals("failed")) {
                    // Same no-data handling as the trace request's failure branch.
                    pageMode = Content.MAP_NOT_DATA_STATE;
                    currentLatLng = new LatLng(currentLatitude, currentLongitude);
                    catNumText.setText(currentLatitude + "," + currentLongitude);
                    addressText.setText(licensePlate);
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });


    }

    /**
     * A formatted address goes to addressNameListener, which shows it and reruns loadStoreAddress;
     * a success code without an address shows a toast.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // successCode (1000) marks a successful search.
        if (rCode == successCode) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();
                addressNameListener.setAddress(addressName);
            } else {
                ElseUtil.showToast(MapActivity.this, "暂无车辆位置信息");
            }
        } else {

            ElseUtil.pringErrorMsg("车辆经纬度转换为地址", "ERROR---" + rCode);

        }
    }

    /**
     * Takes the first geocode match as the store position. When the result is empty, a toast names
     * the address saved under "addressName" in the "User" preferences, if one is stored and is not
     * "default".
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        //解析result获取坐标信息
        if (rCode == successCode) {

            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LatLonPoint latLonPoint = address.getLatLonPoint();
                ElseUtil.printMsg(latLonPoint.toString(), "将门店地址转为经纬度");
                ElseUtil.printMsg(address.toString(), "将门店地址转为经纬度");
                storePositionListener.setPosition(latLonPoint);
            } else {
                SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
                String addressName = sharedPreferences.getString("addressName", "default");
                if (!"".equals(addressName) && !"default".equals(addressName)) {
                    ElseUtil.showToast(this, "【" + addressName + "】" + "门店地址有误");
                } else {
                    ElseUtil.showToast(this, "门店地址有误");
                }

            }

        } else {

            // Codes other than successCode are only logged.
            ElseUtil.pringErrorMsg("门店地址转为经纬度", "ERROR---" + rCode);

        }

    }

    /**
     * Shows the error text and sets status 3 on the overlay, but only if lineID is present in
     * traceOverlays.
     */
    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        Toast.makeText(getApplicationContext(), errorInfo, Toast.LENGTH_SHORT).show();
        if (traceOverlays.containsKey(lineID)) {
            TraceOverlay overlay = traceOverlays.get(lineID);
            overlay.setTraceStatus(3);
        }
    }

    /**
     * Null segments are ignored; otherwise a known overlay gets status 1 and the segments are
     * appended to it.
     */
    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        if (segments == null) {
            return;
        }
        if (traceOverlays.containsKey(lineID)) {
            TraceOverlay overlay = traceOverlays.get(lineID);
            overlay.setTraceStatus(1);
            overlay.add(segments);
        }
    }

    /**
     * Gives a known overlay status 2 and records the distance and waiting time. It then draws
     * every returned point through drawTrack, adding one polyline and one car marker per point to
     * the current polylineOptions.
     */
    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int watingtime) {
        if (traceOverlays.containsKey(lineID)) {
            TraceOverlay overlay = traceOverlays.get(lineID);
            overlay.setTraceStatus(2);
            overlay.setDistance(distance);
            overlay.setWaitTime(watingtime);
        }
        for (int i = 0; i < linepoints.size(); i++) {
            drawTrack(linepoints.get(i));

        }


    }
}
