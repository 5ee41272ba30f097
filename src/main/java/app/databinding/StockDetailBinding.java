/*
 * Holds typed references to the views of a stock detail layout. It is built only from an existing
 * tree through bind, since there is no inflate here, so the caller inflates the layout itself.
 * bind looks up twenty-eight views by id, and also takes the root itself, in a fixed order, then
 * hands them all to the constructor; otherwise it throws naming the first id it cannot find. The
 * constructor then points many extra fields at those same objects, so one view can be reached
 * under up to four names. rootView and rootContainerLayout are likewise one object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.talrivan.chain.R;

public final class StockDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ConstraintLayout clKline;

  @NonNull
  public final ConstraintLayout clStock;

  @NonNull
  public final ImageView ivEyeMaterials;

  @NonNull
  public final ImageView ivImg;

  /**
   * This field is not looked up: bind fills it by casting the root, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainerLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAmplitude;

  @NonNull
  public final TextView tvCirculationStock;

  @NonNull
  public final TextView tvCirculationValue;

  @NonNull
  public final TextView tvHighToday;

  @NonNull
  public final TextView tvLimitDown;

  @NonNull
  public final TextView tvLimitUp;

  @NonNull
  public final TextView tvLowToday;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvMaterials;

  @NonNull
  public final TextView tvOpenToday;

  @NonNull
  public final TextView tvPb;

  @NonNull
  public final TextView tvPe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayChange;

  @NonNull
  public final TextView tvTodayValue;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvTurnover;

  @NonNull
  public final TextView tvTurnoverMoney;

  @NonNull
  public final TextView tvTurnoverRate;

  @NonNull
  public final TextView tvYsecolseNum;

  @NonNull
  public final ConstraintLayout chartContent;

  // The same views under the other names the screens read them by.
  @NonNull
  public final ConstraintLayout chartContainer;
  @NonNull
  public final ConstraintLayout chartLayout;
  @NonNull
  public final ConstraintLayout hintView;
  @NonNull
  public final ConstraintLayout chartView;
  @NonNull
  public final ConstraintLayout chartSubLayout;
  @NonNull
  public final ConstraintLayout priceGroup;
  @NonNull
  public final ConstraintLayout dayLayout;
  @NonNull
  public final ConstraintLayout stockDataLayout;
  @NonNull
  public final LineChart lineChart;
  @NonNull
  public final ImageView chartEye;
  @NonNull
  public final ImageView eyeIcon;
  @NonNull
  public final ImageView ivStockEye;
  @NonNull
  public final ImageView trendIcon;
  @NonNull
  public final ImageView changeIcon;
  @NonNull
  public final TextView stockNameText;
  @NonNull
  public final TextView stockName;
  @NonNull
  public final TextView currentPriceText;
  @NonNull
  public final TextView changeText;
  @NonNull
  public final TextView ceilingPriceText;
  @NonNull
  public final TextView ceilingText;
  @NonNull
  public final TextView limitPriceText;
  @NonNull
  public final TextView limitText;
  @NonNull
  public final TextView closeTimeText;
  @NonNull
  public final TextView openTodayText;
  @NonNull
  public final TextView dealActText;
  @NonNull
  public final TextView highTodayText;
  @NonNull
  public final TextView lowestTodayText;
  @NonNull
  public final TextView dealAmtText;
  @NonNull
  public final TextView marketAmtText;
  @NonNull
  public final TextView yestClosePriceText;
  @NonNull
  public final TextView yestCloseText;
  @NonNull
  public final TextView circulationAmtText;
  @NonNull
  public final TextView equityAmtText;
  @NonNull
  public final TextView circulationActText;
  @NonNull
  public final TextView amplitudeRateText;
  @NonNull
  public final TextView amplitudeText;
  @NonNull
  public final TextView handsRateText;
  @NonNull
  public final TextView pbRateText;
  @NonNull
  public final TextView peRateText;

  /**
   * Stores the views that bind found. The fields after chartContent are filled from the same
   * parameters, so each one is another name for a view above rather than a view of its own.
   */
  public StockDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull ConstraintLayout clKline, @NonNull ConstraintLayout clStock,
      @NonNull ImageView ivEyeMaterials, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout rootContainerLayout, @NonNull View line,
      @NonNull TextView tvAmplitude, @NonNull TextView tvCirculationStock,
      @NonNull TextView tvCirculationValue, @NonNull TextView tvHighToday,
      @NonNull TextView tvLimitDown, @NonNull TextView tvLimitUp, @NonNull TextView tvLowToday,
      @NonNull TextView tvMarketValue, @NonNull TextView tvMaterials,
      @NonNull TextView tvOpenToday, @NonNull TextView tvPb, @NonNull TextView tvPe,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTodayChange,
      @NonNull TextView tvTodayValue, @NonNull TextView tvTotalStock, @NonNull TextView tvTurnover,
      @NonNull TextView tvTurnoverMoney, @NonNull TextView tvTurnoverRate,
      @NonNull TextView tvYsecolseNum,
      @NonNull ConstraintLayout chartContent) {
    this.rootView = rootView;
    this.chart = chart;
    this.clKline = clKline;
    this.clStock = clStock;
    this.ivEyeMaterials = ivEyeMaterials;
    this.ivImg = ivImg;
    this.rootContainerLayout = rootContainerLayout;
    this.line = line;
    this.tvAmplitude = tvAmplitude;
    this.tvCirculationStock = tvCirculationStock;
    this.tvCirculationValue = tvCirculationValue;
    this.tvHighToday = tvHighToday;
    this.tvLimitDown = tvLimitDown;
    this.tvLimitUp = tvLimitUp;
    this.tvLowToday = tvLowToday;
    this.tvMarketValue = tvMarketValue;
    this.tvMaterials = tvMaterials;
    this.tvOpenToday = tvOpenToday;
    this.tvPb = tvPb;
    this.tvPe = tvPe;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTodayChange = tvTodayChange;
    this.tvTodayValue = tvTodayValue;
    this.tvTotalStock = tvTotalStock;
    this.tvTurnover = tvTurnover;
    this.tvTurnoverMoney = tvTurnoverMoney;
    this.tvTurnoverRate = tvTurnoverRate;
    this.tvYsecolseNum = tvYsecolseNum;
    this.chartContent = chartContent;
    // Several names map to one view. Example: chartContainer, chartLayout and hintView all refer
    // to chartContent, so hiding hintView also hides chartContainer. Likewise, clStock is
    // reachable as priceGroup, dayLayout and stockDataLayout.
    this.chartContainer = chartContent;
    this.chartLayout = chartContent;
    this.hintView = chartContent;
    this.chartView = clKline;
    this.chartSubLayout = clKline;
    this.priceGroup = clStock;
    this.dayLayout = clStock;
    this.stockDataLayout = clStock;
    this.lineChart = chart;
    // ivEyeMaterials gets three extra names and ivImg gets two. Any listener or image set through
    // one name is set on the shared view.
    this.chartEye = ivEyeMaterials;
    this.eyeIcon = ivEyeMaterials;
    this.ivStockEye = ivEyeMaterials;
    this.trendIcon = ivImg;
    this.changeIcon = ivImg;
    this.stockNameText = tvTitle;
    this.stockName = tvTitle;
    this.currentPriceText = tvTodayValue;
    this.changeText = tvTodayChange;
    // ceilingPriceText and ceilingText both point at tvLimitUp, while limitPriceText and limitText
    // point at tvLimitDown. The two pairs remain separate views.
    this.ceilingPriceText = tvLimitUp;
    this.ceilingText = tvLimitUp;
    this.limitPriceText = tvLimitDown;
    this.limitText = tvLimitDown;
    this.closeTimeText = tvTime;
    this.openTodayText = tvOpenToday;
    this.dealActText = tvTurnover;
    this.highTodayText = tvHighToday;
    this.lowestTodayText = tvLowToday;
    this.dealAmtText = tvTurnoverMoney;
    this.marketAmtText = tvMarketValue;
    // tvYsecolseNum is reached as both yestClosePriceText and yestCloseText, and tvAmplitude is
    // likewise reached under two names.
    this.yestClosePriceText = tvYsecolseNum;
    this.yestCloseText = tvYsecolseNum;
    this.circulationAmtText = tvCirculationValue;
    this.equityAmtText = tvTotalStock;
    this.circulationActText = tvCirculationStock;
    this.amplitudeRateText = tvAmplitude;
    this.amplitudeText = tvAmplitude;
    this.handsRateText = tvTurnoverRate;
    this.pbRateText = tvPb;
    this.peRateText = tvPe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree that was passed to bind, which is the same object as rootContainerLayout.
    return rootView;
  }

  @NonNull
  public static StockDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block with its id.
    int id;
    // A failed lookup breaks out of the block with id still holding the id that was not found, so
    // the constructor is never reached.
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.cl_kline;
      ConstraintLayout clKline = rootView.findViewById(id);
      if (clKline == null) {
        break missingId;
      }

      id = R.id.cl_stock;
      ConstraintLayout clStock = rootView.findViewById(id);
      if (clStock == null) {
        break missingId;
      }

      id = R.id.iv_eye_materials;
      ImageView ivEyeMaterials = rootView.findViewById(id);
      if (ivEyeMaterials == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The cast happens after the first five lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before any later ids are
      // checked.
      ConstraintLayout rootContainerLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_amplitude;
      TextView tvAmplitude = rootView.findViewById(id);
      if (tvAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_circulation_stock;
      TextView tvCirculationStock = rootView.findViewById(id);
      if (tvCirculationStock == null) {
        break missingId;
      }

      id = R.id.tv_circulation_value;
      TextView tvCirculationValue = rootView.findViewById(id);
      if (tvCirculationValue == null) {
        break missingId;
      }

      id = R.id.tv_high_today;
      TextView tvHighToday = rootView.findViewById(id);
      if (tvHighToday == null) {
        break missingId;
      }

      id = R.id.tv_limit_down;
      TextView tvLimitDown = rootView.findViewById(id);
      if (tvLimitDown == null) {
        break missingId;
      }

      id = R.id.tv_limit_up;
      TextView tvLimitUp = rootView.findViewById(id);
      if (tvLimitUp == null) {
        break missingId;
      }

      id = R.id.tv_low_today;
      TextView tvLowToday = rootView.findViewById(id);
      if (tvLowToday == null) {
        break missingId;
      }

      id = R.id.tv_market_value;
      TextView tvMarketValue = rootView.findViewById(id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = R.id.tv_materials;
      TextView tvMaterials = rootView.findViewById(id);
      if (tvMaterials == null) {
        break missingId;
      }

      id = R.id.tv_open_today;
      TextView tvOpenToday = rootView.findViewById(id);
      if (tvOpenToday == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = rootView.findViewById(id);
      if (tvPb == null) {
        break missingId;
      }

      id = R.id.tv_pe;
      TextView tvPe = rootView.findViewById(id);
      if (tvPe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_change;
      TextView tvTodayChange = rootView.findViewById(id);
      if (tvTodayChange == null) {
        break missingId;
      }

      id = R.id.tv_today_value;
      TextView tvTodayValue = rootView.findViewById(id);
      if (tvTodayValue == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = rootView.findViewById(id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView tvTurnover = rootView.findViewById(id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_turnover_money;
      TextView tvTurnoverMoney = rootView.findViewById(id);
      if (tvTurnoverMoney == null) {
        break missingId;
      }

      id = R.id.tv_turnover_rate;
      TextView tvTurnoverRate = rootView.findViewById(id);
      if (tvTurnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_ysecolse_num;
      TextView tvYsecolseNum = rootView.findViewById(id);
      if (tvYsecolseNum == null) {
        break missingId;
      }

      // Looked up last, so a tree missing both this id and an earlier one reports the earlier one.
      id = R.id.cl_chart_content;
      ConstraintLayout chartContent = rootView.findViewById(id);
      if (chartContent == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts yield the same object.
      return new StockDetailBinding((ConstraintLayout) rootView, chart, clKline, clStock,
          ivEyeMaterials, ivImg, rootContainerLayout, line, tvAmplitude, tvCirculationStock,
          tvCirculationValue, tvHighToday, tvLimitDown, tvLimitUp, tvLowToday, tvMarketValue,
          tvMaterials, tvOpenToday, tvPb, tvPe, tvTime, tvTitle, tvTodayChange, tvTodayValue,
          tvTotalStock, tvTurnover, tvTurnoverMoney, tvTurnoverRate, tvYsecolseNum,
          chartContent);
    }
    // Example: if tv_pe is absent, the lookups up to tv_pb succeed, id holds R.id.tv_pe, and
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
