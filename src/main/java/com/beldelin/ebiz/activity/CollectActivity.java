/*
 * Shows the user's favourites list. Each time the screen resumes, it requests the collection, then
 * either fills favoriteListView through a FavoriteAdapter or, when the count is zero, clears the
 * list and shows a toast. The adapter reports item taps through the CartShop callback, which
 * starts an AnimationShopCart from the tapped image toward addShopCart. The cart icon opens
 * MainActivity with an intentCart extra and closes this screen.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.FavoriteAdapter;
import com.beldelin.ebiz.connector.CartShop;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.SelectFacorite;
import com.beldelin.ebiz.util.AnimationShopCart;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

/*
 *
 *  功能：我的收藏
 */
public class CollectActivity extends BaseActivity {
	@Bind(R.id.headline_text)
	TextView headlineText;
	@Bind(R.id.submit_tv)
	TextView submitTv;
	@Bind(R.id.favorite_listView)
	ListView favoriteListView;
	@Bind(R.id.addCart)
	ImageView addCart;
	@Bind(R.id.addShopCart)
	TextView addShopCart;
	private List<SelectFacorite> favoriteList;
	private FavoriteAdapter favoriteAdapter;
	/**
	 * Holds only the most recent animation, since each item tap replaces it. onLowMemory uses it
	 * to clear that animation's root views.
	 */
	private AnimationShopCart shopCartAnim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_favorite);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		CloseActivityClass.activityList.add(this);

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void onResume() {
		// The list is fetched in onResume, not onCreate, so it reloads each time the user comes
		// back to this screen.
		BaseHttpUtil.getsuccess(this, "collection", null, "查看收藏",
				new BaseHttpUtil.OnRequestSuccesstListener() {
					@Override
					public void onRequesSuccess(String jsonString) {
						EbizEntity ebizEntity = DataFactory
								.getInstanceByJson(EbizEntity.class, jsonString);
						if (ebizEntity.getStatus().equals("success")) {
							// A zero count drops the old list and adapter, so items from an
							// earlier load are not left showing.
							if (ebizEntity.getCount() == 0) {
								favoriteList = null;
								favoriteListView.setAdapter(null);
								ElseUtil.showToast(CollectActivity.this,
										"收藏夹暂无商品");
							} else {
								favoriteList = DataFactory.getJsonDate(ebizEntity.getData(),SelectFacorite[].class);
								favoriteAdapter = new FavoriteAdapter(
										CollectActivity.this, favoriteList ,addShopCart);
								favoriteListView.setAdapter(favoriteAdapter);
								favoriteAdapter.setCartShop(new CartShop() {
									@Override
									public void onHolderClick(Drawable drawable,ImageView imageView) {
										shopCartAnim = new AnimationShopCart(CollectActivity.this,drawable);
										// startLoc receives the tapped image's x and y in window
										// coordinates, which is where the flight toward
										// addShopCart starts.
										int startLoc[] = new int[2];
										imageView.getLocationInWindow(startLoc);
										shopCartAnim.doAnim(startLoc, addShopCart,CollectActivity.this);
									}
								});
							}
						} else if (ebizEntity.getStatus().equals("failed")) {
							// Any status other than success or failed is ignored.
							DataFactory.getJsonDateFailed(ebizEntity);
						}

					}
				});
		super.onResume();
	}

	@Override
	protected void initData() {
		headlineText.setText(R.string.my_favorite);
		ElseUtil.loadCart(this,addShopCart);
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void onLowMemory() {
		// Nothing happens until an item tap has created an animation; errors during removal are
		// printed and ignored.
		if(shopCartAnim != null){
			try {
				shopCartAnim.root.removeAllViews();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onLowMemory();
		}
	}

	@Override
	@OnClick({ R.id.back_ig,R.id.addCart})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ig:
			finish();

			break;
		case R.id.addCart:
			Intent intent =  new Intent(this,MainActivity.class);
			intent.putExtra("intentCart", 3);
			startActivity(intent);
			finish();

			break;
		default:
			break;
		}
	}
}
