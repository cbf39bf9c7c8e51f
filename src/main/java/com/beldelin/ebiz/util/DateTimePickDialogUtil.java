/*
 * Shows a dialog for choosing a delivery date and time, then writes the choice into a TextView.
 * dateTimePicKDialog sets the pickers to the next day at 08:00 and registers this object as the
 * listener for both. onDateChanged and onTimeChanged keep the year-to-minute fields, the dialog
 * title and dateTimeText in step with the pickers. On confirm, the choice is rejected if its hour
 * is 1 to 7 or if it falls before the next day at 08:00. spliteString is a standalone helper for
 * cutting a string at a separator.
 */
package com.beldelin.ebiz.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.beldelin.ebiz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 自定义时间选择类
 */
public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener,
		TimePicker.OnTimeChangedListener {
	private DatePicker datePicker;
	private TimePicker timePicker;
	private AlertDialog alertDialog;
	/**
	 * When empty, init builds a default text from the current fields. Month is then 0-based, as
	 * Calendar.MONTH returns it.
	 */
	private String initDateTime;
	private int hour;
	private int minute;
	private int year;
	private int month;
	private int day;
	/**
	 * Set while onTimeChanged is snapping the minute, so the picker's own change event does not
	 * repeat the work.
	 */
	private boolean mIgnoreEvent = false;
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年MM月dd HH:mm");
	/**
	 * The title-format text ("yyyy年MM月dd HH:mm") shown as the dialog title.
	 */
	private String dateTime;
	/**
	 * The latest choice in "yyyy-MM-dd HH:mm" form; the confirm button parses it and writes it
	 * into the TextView.
	 */
	private String dateTimeText;

	private static final String INDEX = "index";
	private static final String BACK = "back";
	private static final String FRONT = "front";
	private Activity activity;
	/**
	 * Step in minutes that chosen minutes are snapped to.
	 */
	private static final int TIME_PICKER_INTERVAL = 15;

	/**
	 * 日期时间弹出选择框构造函数
	 * 
	 * @param activity
	 *            ：调用的父activity
	 * @param initDateTime
	 *            初始日期时间值，作为弹出窗口的标题和日期时间初始值
	 */
	public DateTimePickDialogUtil(Activity activity, String initDateTime) {
		this.activity = activity;
		this.initDateTime = initDateTime;

	}

	/**
	 * 初始化时间值
	 * 
	 * @param datePicker
	 * @param timePicker
	 */
	private void init(DatePicker datePicker, TimePicker timePicker) {
		// Must run after dateTimePicKDialog has set the default year to minute, because both
		// branches read those fields.
		if (this.initDateTime == null || "".equals(this.initDateTime)) {
			this.initDateTime = this.year + "年" + this.month + "月" + this.day
					+ "日 " + this.hour + ":" + this.minute;
		} else {
			getCalendarByInintData(initDateTime);
		}
		datePicker.init(this.year, this.month, this.day, this);
		timePicker.setCurrentHour(this.hour);
		timePicker.setCurrentMinute(this.minute);
	}

	/**
	 * 弹出日期时间选择框方法
	 * 
	 * @param inputDate
	 *            :为需要设置的日期时间文本编辑框
	 * @return
	 */
	public AlertDialog dateTimePicKDialog(final TextView inputDate,
			final Context context) {
		LinearLayout dateTimeLayout = (LinearLayout) activity
				.getLayoutInflater()
				.inflate(R.layout.common_datetime, null);// common_datetime.xml布局
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH);
		// Adds one day to reach tomorrow. Calendar's lenient set later rolls a value such as the
		// 32nd into the next month.
		this.day = calendar.get(Calendar.DAY_OF_MONTH)+1;
		this.hour = 8;
		this.minute = 00;

		init(datePicker, timePicker);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 时间格式
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		// Registers this object as the date listener with the same values init already applied.
		datePicker.init(year, month, day, this);

		Calendar calendar1 = Calendar.getInstance();
		calendar1.set(Calendar.YEAR, year);
		calendar1.set(Calendar.MONTH, month);
		calendar1.set(Calendar.DAY_OF_MONTH, day);
		calendar1.set(Calendar.HOUR_OF_DAY, 8);
		calendar1.set(Calendar.MINUTE, 00);
		calendar1.set(Calendar.SECOND, 00);
		// Sets the initial choice to tomorrow at 08:00:00 so that confirming without any change
		// passes both checks.
		dateTimeText = dateFormat.format(calendar1.getTime());

		// Fixed lower bound for the confirm check, taken once when the dialog opens.
		final String dateTimeDay = dateFormat.format(calendar1.getTime());
		final String title = titleFormat.format(calendar1.getTime());

		alertDialog = new AlertDialog.Builder(activity)
				.setTitle(title)
				.setView(dateTimeLayout)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
                                                 int whichButton) {
								Date date = null;
								try {
									date = dateFormat.parse(dateTimeDay);

									Date date2 = dateFormat.parse(dateTimeText);
									// Hours 1 to 7 are rejected. Hour 0 passes this check and is
									// then compared with the lower bound.
									if (hour > 0 && hour < 8) {
										ElseUtil.showToast(context, "您输入的日期不在送货时间范围内\n（8：00-24：00）");
										inputDate.setText(context
												.getString(R.string.choice_date));
									} else
										if (date2.getTime() < date.getTime()) {
										ElseUtil.showToast(context, "收货日期不能小于次日8:00\n("+dateTimeDay+")");
										inputDate.setText(context
												.getString(R.string.choice_date));
									} else {
										inputDate.setText(dateTimeText);
									}

								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inputDate.setText(context
								.getString(R.string.choice_date));
					}
				}).show();

		return alertDialog;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		this.hour = hourOfDay;
		this.minute = minute;
		if (!mIgnoreEvent) {
			// Snaps a minute that is not a multiple of 15. A value exactly one above a slot, as
			// produced by stepping up, jumps to the next slot; any other value drops down. For
			// example, 16 becomes 30, 14 becomes 0, and 46 becomes 60, which wraps to 0 without
			// changing the hour.
			if (this.minute % TIME_PICKER_INTERVAL != 0) {
				int minuteFloor = this.minute - this.minute
						% TIME_PICKER_INTERVAL;
				this.minute = minuteFloor
						+ (this.minute == minuteFloor + 1 ? TIME_PICKER_INTERVAL
								: 0);
				if (this.minute == 60) {
					this.minute = 0;
					mIgnoreEvent = true;
				}
				timePicker.setCurrentMinute(this.minute);
				mIgnoreEvent = false;
			}

			Calendar calendar = Calendar.getInstance();
			// Seconds are not set here, so they keep the current time's value; the minute-only
			// formats hide them.
			calendar.set(this.year, this.month, this.day, this.hour, this.minute);
			this.dateTime = titleFormat.format(calendar.getTime());
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			this.dateTimeText = dateFormat.format(calendar.getTime());
			alertDialog.setTitle(this.dateTime);
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		this.year = year;
		this.month = monthOfYear;
		this.day = dayOfMonth;
		Calendar calendar = Calendar.getInstance();
		calendar.set(this.year, this.month, this.day, this.hour, this.minute);
		// Updates the title and dateTimeText the same way onTimeChanged does, using the hour and
		// minute already stored.
		dateTime = new SimpleDateFormat("yyyy年MM月dd HH:mm")
				.format(calendar.getTime());
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dateTimeText = dateFormat.format(calendar.getTime());
		alertDialog.setTitle(dateTime);

	}

	/**
	 * 实现将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分 并赋值给calendar
	 * 
	 * @param initDateTime
	 *            初始日期时间值 字符串型
	 * @return Calendar
	 */
	private Calendar getCalendarByInintData(String initDateTime) {
		// Expects text shaped like "2012年07月02日 16:45". A part missing from the text becomes "",
		// and Integer.parseInt then throws NumberFormatException.
		Calendar calendar = Calendar.getInstance();

		// 将初始日期时间2012年07月02日 16:45 拆分成年 月 日 时 分
		String substr1 = spliteString(initDateTime, "日", INDEX, FRONT); // 2012年07月02
		String substr2 = spliteString(initDateTime, "日", INDEX, BACK); // 16:45
		String year = spliteString(substr1, "年", INDEX, FRONT); // 2012
		String month = spliteString(substr1, "年", INDEX, BACK); // 07月02
		String day = spliteString(month, "月", INDEX, BACK); // 02
		month = spliteString(month, "月", INDEX, FRONT); // 07
		String hour = spliteString(substr2, ":", INDEX, FRONT); // 16
		String minute = spliteString(substr2, ":", INDEX, BACK); // 45
		// Subtracts one from the month because Calendar months start at 0.
		calendar.set(Integer.parseInt(year.trim()),
				Integer.parseInt(month.trim()) - 1,
				Integer.parseInt(day.trim()), Integer.parseInt(hour.trim()),
				Integer.parseInt(minute.trim()));
		return calendar;
	}

	/**
	 * 截取子串
	 * 
	 * @param srcStr
	 *            源串
	 * @param pattern
	 *            匹配模式
	 * @param indexOrLast
	 * @param frontOrBack
	 * @return
	 */
	public static String spliteString(String srcStr, String pattern,
			String indexOrLast, String frontOrBack) {
		String result = "";
		int loc = -1;
		// Any value other than INDEX, ignoring case, searches for the last match instead of the
		// first.
		if (indexOrLast.equalsIgnoreCase(INDEX)) {
			loc = srcStr.indexOf(pattern); // 取得字符串第一次出现的位置
		} else {
			loc = srcStr.lastIndexOf(pattern); // 最后一个匹配串的位置
		}
		// FRONT keeps the text before the match; anything else keeps the text after it. When there
		// is no match, either way returns "".
		if (frontOrBack.equalsIgnoreCase(FRONT)) {
			if (loc != -1)
				result = srcStr.substring(0, loc); // 截取子串
		} else {
			if (loc != -1)
				result = srcStr.substring(loc + 1, srcStr.length()); // 截取子串
		}
		return result;
	}
}
