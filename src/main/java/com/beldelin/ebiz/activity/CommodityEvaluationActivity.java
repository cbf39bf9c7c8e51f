/*
 * Lets the user rate and review one item. The launching intent supplies an item id, used to load
 * the product image and to open DescriptionActivity on tap, and a review id that is sent back with
 * the score. Submitting needs a non-zero rating and a non-empty comment, then posts the review as
 * JSON to the itemreview endpoint. On success it shows the server's message and closes the screen.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.CommodityJson;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.ReturnMsg;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

/*
 * 评论 单个商品评论
 * 
 * 功能：商品评论
 */
public class CommodityEvaluationActivity extends BaseActivity {
	@Bind(R.id.headline_text)
	TextView headlineText;
	@Bind(R.id.submit_tv)
	TextView submitTv;
	@Bind(R.id.commodity_image_ig)
	ImageView commodityImageIg;
	@Bind(R.id.commodity_star_rb)
	RatingBar commodityStarRb;
	@Bind(R.id.commodity_msg_edt)
	EditText commodityMsgeDt;
	@Bind(R.id.commodity_check)
	CheckBox commodityCheck;
	/**
	 * Captured in initView. initData and submitEvaluation read extras from it, so both depend on
	 * initView having run first.
	 */
	private Intent itemIntent;
	private Gson gson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_commodity);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		CloseActivityClass.activityList.add(this);
		headlineText.setText(R.string.commodity_evaluation);
		submitTv.setText(R.string.submit);

	}

	@Override
	protected void initView() {
		itemIntent = getIntent();

	}

	@Override
	protected void initData() {
		commodityCheck.setVisibility(View.GONE);
		ElseUtil.getImag(
				ElseUtil.itemImg(itemIntent.getStringExtra("itemID")),
				commodityImageIg);

		final int reviewId = itemIntent.getIntExtra("CrmItemReviewID", 0);
		commodityImageIg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DescriptionActivity.class);
				ElseUtil.printMsg("查看商品详情", itemIntent.getStringExtra("itemID"));
				// The item id is passed to DescriptionActivity under the categoryID key.
				intent.putExtra("categoryID", itemIntent.getStringExtra("itemID"));
				context.startActivity(intent);
			}
		});
	}

	@Override
	protected void initListener() {

	}

	private void submitEvaluation() {
		CommodityJson commodity = new CommodityJson();
		// A rating of 0 stops submission with a toast before any request is built.
		if (commodityStarRb.getRating() == 0) {
			ElseUtil.showToast(CommodityEvaluationActivity.this, "评分不能为空");
			return;
		} else if (commodityMsgeDt.getText().toString().equals("")
				&& commodityMsgeDt.getText().toString().equals("")) {
			ElseUtil.showToast(CommodityEvaluationActivity.this, "请输入您对此商品的评价");
			return;
		} else {
			// Raw empty text was already rejected above, so the default content is used only if
			// ElseUtil.isEmpty reports this box as empty even though its raw text is not.
			if (ElseUtil.isEmpty(commodityMsgeDt))
				commodity.setContent("好!好!好!尽在不言中");
			else
				commodity.setContent(commodityMsgeDt.getText().toString());
			// If the CrmItemReviewID extra is missing, id 0 is sent.
			commodity.setId(itemIntent.getIntExtra("CrmItemReviewID", 0));
			commodity.setReviewScore(commodityStarRb.getRating());
			gson = new Gson();
			RequestParams params = new RequestParams();
			// Gson serializes the whole CommodityJson (content, id and score) into the single
			// crmitemRevice parameter.
			params.put("crmitemRevice", gson.toJson(commodity));
			BaseHttpUtil.success(context, "itemreview", params, "查看未评价商品信息",
					new BaseHttpUtil.OnRequestSuccesstListener() {
						@Override
						public void onRequesSuccess(String jsonString) {
							EbizEntity ebizEntity = DataFactory
									.getInstanceByJson(EbizEntity.class,
											jsonString);
							// On success the data is parsed as ReturnMsg and its message is shown
							// before finish. A failed status goes to
							// DataFactory.getJsonDateFailed, and the screen stays open.
							if (ebizEntity.getStatus().equals("success")) {
								ReturnMsg returnMsg = DataFactory
										.getJsonEntityDate(
												ebizEntity.getData(),
												ReturnMsg.class);
								ElseUtil.showToast(
										CommodityEvaluationActivity.this,
										returnMsg.getMessage());
								finish();
							} else if (ebizEntity.getStatus().equals("failed")) {
								DataFactory.getJsonDateFailed(ebizEntity);

							}
						}
					});
			return;
		}
	}

	@Override
	@OnClick({ R.id.back_ig, R.id.submit_tv })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ig:
			finish();
			break;
		case R.id.submit_tv:
			submitEvaluation();
			break;
		default:
			break;
		}
	}
}
