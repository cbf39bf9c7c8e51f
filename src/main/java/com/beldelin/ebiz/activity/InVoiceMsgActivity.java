/*
 * Form screen for creating or editing one invoice record, with a title, an alias and the
 * recipient's phone, name and mailing address. The integer extra "invoiceID" sets the mode once,
 * in initView. With -1 (the extra is absent), initData prefills only the recipient from
 * "baEntityInvoice/receiverInfo", and submit posts to "baEntityInvoice/save/". Any other value
 * loads "baEntityInvoice/{id}" into all five inputs, and submit posts to
 * "baEntityInvoice/update/". Both submit paths run validateInput, send the form as one JSON string
 * under "invoicejson", and finish the activity when the server answers with status success.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Invoice;
import com.beldelin.ebiz.entity.InvoiceJson;
import com.beldelin.ebiz.entity.InvoiceList;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * 添加发票
 * 
 */
public class InVoiceMsgActivity extends BaseActivity {

    /** 发票抬头 */
    @Bind(R.id.invoiceAliasIpt)
    EditText  invoiceAliasIpt;
    @Bind(R.id.invoiceAlias)
    TextView  invoiceAlias;
    /** 发票别名 */
    @Bind(R.id.invoiceHeaderIpt)
    EditText  invoiceHeaderIpt;
    /** 收票人手机 */
    @Bind(R.id.invoiceRelative2)
    EditText  checkTakerCellphone;
    /** 收票人姓名 */
    @Bind(R.id.checkTakerEdt)
    EditText  checkTakerEdt;
    /** 邮寄地址 */
    @Bind(R.id.invoiceAddressEdt)
    EditText  invoiceAddressEdt;
    /** 标题 */
    @Bind(R.id.headline_text)
    TextView  headlineText;
    @Bind(R.id.submit_tv)
    TextView  submitTv;
    @Bind(R.id.invoiceType)
    TextView  VATInvoice;
    /** intent跳转对象 */
    private Intent    intent;
    /**
     * Mode switch for the whole screen: -1 means a new invoice, and any other value is an existing
     * id that is reused in the load URL and in the JSON. Example: extra 42 loads
     * "baEntityInvoice/42", and a later submit posts to the update endpoint with id 42.
     */
    private int               invoiceId;
    /**
     * Default recipient data returned in create mode; only loadReceiverInfo sets it.
     */
    private Invoice           invoice = null;
    /**
     * Existing invoice returned in edit mode; only loadInvoiceInfo sets it.
     */
    private InvoiceList       invoiceDetail  = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Layout inflation and view binding happen before super.onCreate, so bound fields such as
        // headlineText are already set if base-class startup code touches them.
        setContentView(R.layout.activity_invoice_msg);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Adds this screen to the shared CloseActivityClass.activityList, as InstallActivity also
        // does.
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView()
    {
        headlineText.setText(getString(R.string.invoiceInformation));
        intent = getIntent();
        // -1 is the fallback when the extra is missing. It serves as the create-mode marker tested
        // in initData, onClick and buildInvoiceJson.
        invoiceId = intent.getIntExtra("invoiceID", -1);
    }

    @Override
    protected void initData()
    {
        if (invoiceId == -1) {
            loadReceiverInfo();
        } else {
            loadInvoiceInfo();
        }
    }

    @Override
    protected void initListener()
    {
    }

    /**
     * 控制点击事件
     * 
     * @param v
     */
    @Override
    @OnClick({R.id.back_ig, R.id.invoiceSubmit})
    public void onClick(View v)
    {
        // Submit uses the same -1 test as initData, so a screen opened for an existing invoice
        // always sends an update and never a save.
        switch (v.getId()) {
            case R.id.invoiceSubmit:
                ElseUtil.printMsg(invoiceId + "", "点击");
                if (invoiceId == -1) {
                    saveInvoice();
                } else {
                    updateInvoice();
                }
                break;
            case R.id.back_ig:
                finish();
                break;
            default:
                break;
        }
    }
    
    /**
     * 查询默认接收人信息
     */
    private void loadReceiverInfo()
    {
        // Create-mode prefill fills only the recipient phone, name and address; title and alias
        // stay blank for the user to enter.
        BaseHttpUtil.getsuccess(this, "baEntityInvoice/receiverInfo", "查询默认收票人信息", new BaseHttpUtil.OnRequestSuccesstListener() {

            @Override
            public void onRequesSuccess(String result)
            {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                // Only the "success" and "failed" statuses are handled; any other status falls
                // through both branches and the callback does nothing.
                if (ebizEntity.getStatus().equals("success")) {
                    invoice = DataFactory.getJsonEntityDate(ebizEntity.getData(), Invoice.class);
                    checkTakerCellphone.setText(invoice.getRecipentPhone());
                    checkTakerEdt.setText(invoice.getRecipient());
                    invoiceAddressEdt.setText(invoice.getAddressLine1());
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    /**
     * 查询发票信息
     */
    private void loadInvoiceInfo()
    {
        BaseHttpUtil.getsuccess(this, "baEntityInvoice/" + invoiceId, "查询发票信息", new BaseHttpUtil.OnRequestSuccesstListener() {

            @Override
            public void onRequesSuccess(String result)
            {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (ebizEntity.getStatus().equals("success")) {
                    invoiceDetail = DataFactory.getJsonEntityDate(ebizEntity.getData(), InvoiceList.class);
                    checkTakerCellphone.setText(invoiceDetail.getMobile());
                    checkTakerEdt.setText(invoiceDetail.getContactName());
                    invoiceAddressEdt.setText(invoiceDetail.getPostAddress());
                    // The title goes into invoiceAliasIpt and the alias into invoiceHeaderIpt.
                    // buildInvoiceJson reads them back with the same pairing, so each value
                    // returns to the server in its own field.
                    invoiceAliasIpt.setText(invoiceDetail.getTitle());
                    invoiceHeaderIpt.setText(invoiceDetail.getAlias());
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    /**
     * 新增发票信息
     */
    private void saveInvoice()
    {
        // Nothing is sent when validation fails; validateInput has already shown the toast for the
        // first empty field.
        if (validateInput()) {
            RequestParams params = new RequestParams();
            // The server receives the whole invoice as a single JSON string parameter rather than
            // one parameter per field.
            params.put("invoicejson", buildInvoiceJson());
            ElseUtil.printMsg(params.toString(), "发票json");
            BaseHttpUtil.success(this, "baEntityInvoice/save/", params, "新增发票信息", new BaseHttpUtil.OnRequestSuccesstListener() {

                @Override
                public void onRequesSuccess(String result)
                {
                    EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                    if (ebizEntity.getStatus().equals("success")) {
                        ReturnMsg msg = DataFactory.getJsonEntityDate(ebizEntity.getData(), ReturnMsg.class);
                        ElseUtil.showToast(context, msg.getMessage());
                        // The screen closes only after a success status; on a failed status the
                        // user stays on the filled form.
                        finish();
                    } else if (ebizEntity.getStatus().equals("failed")) {
                        DataFactory.getJsonDateFailed(ebizEntity);
                    }
                    
                }
            });
        }
    }

    /**
     * 修改发票信息
     */
    private void updateInvoice()
    {
        if (validateInput()) {
            RequestParams params = new RequestParams();
            params.put("invoicejson", buildInvoiceJson());
            ElseUtil.printMsg(params.toString(), "发票json");
            // Request and response handling match saveInvoice except for the endpoint. The id that
            // buildInvoiceJson adds identifies the record to change.
            BaseHttpUtil.success(this, "baEntityInvoice/update/", params, "修改发票信息", new BaseHttpUtil.OnRequestSuccesstListener() {

                @Override
                public void onRequesSuccess(String result)
                {
                    EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                    if (ebizEntity.getStatus().equals("success")) {
                        ReturnMsg msg = DataFactory.getJsonEntityDate(ebizEntity.getData(), ReturnMsg.class);
                        ElseUtil.showToast(context, msg.getMessage());
                        finish();
                    } else if (ebizEntity.getStatus().equals("failed")) {
                        DataFactory.getJsonDateFailed(ebizEntity);
                    }
                    
                }
            });
        }
    }

    /**
     * 校验输入，缺项时提示并返回false
     */
    private boolean validateInput()
    {
        // Checks run in a fixed order and stop at the first empty input, so at most one toast
        // appears per submit. For example, with the alias filled but the title empty, only the
        // pleaseName message shows and false is returned.
        boolean flag = false;

        if (ElseUtil.isEmpty(invoiceHeaderIpt)) {
            ElseUtil.showToast(this, getString(R.string.pleaseAlias));
        } else if (ElseUtil.isEmpty(invoiceAliasIpt)) {
            ElseUtil.showToast(this, getString(R.string.pleaseName));
        } else if (ElseUtil.isEmpty(checkTakerCellphone)) {
            ElseUtil.showToast(this, getString(R.string.takerMobile));
        } else if (ElseUtil.isEmpty(checkTakerEdt)) {
            ElseUtil.showToast(this, getString(R.string.recipientName));
        } else if (ElseUtil.isEmpty(invoiceAddressEdt)) {
            ElseUtil.showToast(this, getString(R.string.addressInformation));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 创建发票的json字符串
     */
    private String buildInvoiceJson()
    {
        InvoiceJson invoiceJson = new InvoiceJson();
        invoiceJson.setAlias(invoiceHeaderIpt.getText().toString());
        invoiceJson.setTitle(invoiceAliasIpt.getText().toString());
        invoiceJson.setPostAddress(invoiceAddressEdt.getText().toString());
        invoiceJson.setContactName(checkTakerEdt.getText().toString());
        invoiceJson.setMobile(checkTakerCellphone.getText().toString());
        // The id is left out in create mode, so the saved JSON carries none; in edit mode it is
        // the value read from the intent.
        if (invoiceId != -1) {
            invoiceJson.setId(invoiceId);
        }
        return DataFactory.toJson(invoiceJson);
    }

    /**
     * Has no body; closing on back is done by onClick(View), which the binder calls just before
     * this method.
     */
    @OnClick(R.id.back_ig)
    public void onClick()
    {
    }
}
