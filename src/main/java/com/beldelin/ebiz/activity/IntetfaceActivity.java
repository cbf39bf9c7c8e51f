/*
 * Lets the user choose or type the server address the app sends requests to. initView builds four
 * candidate addresses, initData loads them into a spinner, and each selection after the first
 * copies the chosen address into the edit box. The first, automatic selection shows the address
 * saved in the "url" preferences instead. On confirm, the typed address must contain apiVersion.
 * It becomes the static path, and the part before its last apiVersion becomes webrootPath. Both go
 * to RequestPath and are saved, the token and login are cleared, and the lead page opens.
 */
package com.beldelin.ebiz.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.entity.RequestPath;
import com.beldelin.ebiz.util.CheckUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ProperUtil;

import java.util.Properties;

public class IntetfaceActivity extends BaseActivity {
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.interface_btn)
    Button interfaceBtn;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.interface_edt)
    EditText interfaceEdt;
    @Bind(R.id.interface_spinner)
    Spinner interfaceSpinner;

    private SharedPreferences sharedPreferences;

    /**
     * These two fields are static, so they are shared by every instance and keep the last
     * confirmed values for the rest of the process. They start from Content's values when the
     * class loads.
     */
    private static String webrootPath = Content.getPathWeb();
    private static String path = Content.getPATH();


    public String apiVersion = "v2/";
    private Properties appProperties = ProperUtil.getAppProperties();
    /**
     * Filled in initView. The order of the entries matches the spinner positions, which
     * onItemSelected uses as indexes.
     */
    private String[] addresses = null;         //接口地址


    public static String getWebrootPath() {
        return webrootPath;
    }

    public static void setWebrootPath(String webrootPath) {
        IntetfaceActivity.webrootPath = webrootPath;
    }

    public static String getPath() {
        return path;
    }

    public static void setPath(String path) {
        IntetfaceActivity.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_interface);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.interface_address));

        // Properties.getProperty returns null for an absent key, so an entry can be null. This
        // array must exist before initData hands it to the adapter.
        addresses = new String[]{
                appProperties.getProperty("appTest2"),
                appProperties.getProperty("appTest"),
                Content.getPATH(),
                appProperties.getProperty("appTest3")
        };
    }

    @Override
    protected void initData() {
        // The same preferences file is read on the first selection and written on confirm, so a
        // confirmed address is shown again on the next visit.
        sharedPreferences = getSharedPreferences("url", MODE_PRIVATE);

        //使用ArrayAdapter填充数据
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, addresses);
        //设置adapter下拉的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Once it is laid out, a spinner with an adapter reports position 0 as selected on its
        // own. That automatic event is the one firstSelection absorbs.
        interfaceSpinner.setAdapter(adapter);
        interfaceSpinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        interfaceSpinner.setVisibility(View.VISIBLE);
        interfaceBtn.setText("确认");
    }

    @Override
    protected void initListener() {
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The first call comes from the automatic initial selection. It shows the saved
                // path, or "" if none was ever saved, rather than addresses[0]. Every later call
                // replaces the box text with the picked entry.
                if (firstSelection) {
                    //首次选择时显示已保存的地址
                    firstSelection = false;

                    interfaceEdt.setText(sharedPreferences.getString("path", ""));
                } else {
                    /*  addresses生效为select中的序号   */

                    interfaceEdt.setText(addresses[arg2]);


                }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Instance field read and cleared by the inner listener. It is true for each new activity, so
     * every visit starts by showing the saved path.
     */
    boolean firstSelection = true;

    @Override
    @OnClick({R.id.interface_btn, R.id.back_ig})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.interface_btn:

                if (ElseUtil.isEmpty(interfaceEdt)) {
                    ElseUtil.showToast(this, "地址不能为空！！！");
                    return;
                }

                String inputPath = interfaceEdt.getText().toString().trim();
                // lastIndexOf splits at the final occurrence when the marker appears more than
                // once. It returns -1 when the marker is absent, which is rejected here.
                int versionIndex = inputPath.lastIndexOf(apiVersion);
                if (versionIndex < 0) {
                    ElseUtil.showToast(this, "地址格式不正确！！！");
                    return;
                }
                // The path is stored first because the web root on the next line is cut from
                // getPath().
                setPath(inputPath);              //获取EditText数据并传值
                setWebrootPath(getPath().substring(0, versionIndex));          //对EditText数据切割

                // Pushes the new static values to RequestPath.
                RequestPath.setPath(path);
                RequestPath.setWebrootPath(webrootPath);

                ElseUtil.skipActivity(IntetfaceActivity.this, LeadPagesActivity.class);
                ElseUtil.emptyToken();
                ElseUtil.emptyLogin(context);



                // commit writes synchronously. The saved "path" value is the one the spinner's
                // first selection shows next time.
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("path",path);          //保存选定的地址
                editor.putString("web",webrootPath);
                editor.commit();

                CheckUtil.isFastDoubleClick(2000);
                finish();

                break;
            // Back closes the screen without saving or changing any address.
            case R.id.back_ig:
                finish();
                break;
        }
    }

}
