/*
 * Gives typed, named access to the views of one inflated layout whose root is a LinearLayout. The
 * static bind method finds each required child by resource id under a given root view and passes
 * them all to the constructor, which stores them in final fields. Many views are then published
 * again under extra field names, so several fields point at one view object and a change made
 * through any of them shows through all. A missing child stops bind with a NullPointerException
 * naming the id, so a caller gets either a complete binding or none.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrivan.chain.R;

/**
 * One instance wraps one view tree. Its fields are set once in the constructor and never
 * reassigned, so the references stay valid for as long as that tree is in use. Nothing here
 * inflates a layout: a caller must already hold a view tree and pass its root to bind.
 */
public final class AreaBinding implements ViewBinding {
  /**
   * The EditText fields below are looked up from ids that begin with area_. Most of them are
   * exposed again through the alias fields further down; for example, areaGdp is also edtGdp,
   * etGdp, gdp and gdpInput.
   */
  @NonNull
  public final EditText areaAcreage;

  @NonNull
  public final EditText areaAirport;

  @NonNull
  public final EditText areaFromValue;

  @NonNull
  public final EditText areaGdp;

  @NonNull
  public final EditText areaHistory;

  @NonNull
  public final TextView areaHistoryName;

  @NonNull
  public final EditText areaHonoraryTitle;

  @NonNull
  public final TextView areaHonoraryTitleName;

  @NonNull
  public final EditText areaLocalProducts;

  @NonNull
  public final TextView areaLocalProductsName;

  /**
   * This is a TextView even though it shares the area_ prefix with the editable fields. Its alias
   * is regionNameLabel, while the editable value for the same row is areaNameValue.
   */
  @NonNull
  public final TextView areaName;

  @NonNull
  public final EditText areaNameValue;

  @NonNull
  public final EditText areaPerson;

  @NonNull
  public final EditText areaRailwayStation;

  @NonNull
  public final TextView areaRailwayStationName;

  @NonNull
  public final EditText areaSpecialIndustry;

  @NonNull
  public final TextView areaSpecialIndustryTitleName;

  @NonNull
  public final EditText areaTourist;

  @NonNull
  public final TextView areaTouristName;

  @NonNull
  public final EditText areaWellKnownEnterprises;

  @NonNull
  public final TextView areaWellKnownEnterprisesName;

  /**
   * These ConstraintLayout fields come from cl_ ids. Most are reused below under a Layout or Icon
   * name (clWellKnownEnterprises is both companyLayout and companyIcon), while clPictures and
   * clTvPromotionalVideo have no alias at all.
   */
  @NonNull
  public final ConstraintLayout clAcreage;

  @NonNull
  public final ConstraintLayout clAir;

  @NonNull
  public final ConstraintLayout clAreaHistory;

  @NonNull
  public final ConstraintLayout clAreaHonoraryTitle;

  @NonNull
  public final ConstraintLayout clAreaName;

  @NonNull
  public final ConstraintLayout clFrom;

  @NonNull
  public final ConstraintLayout clGdp;

  @NonNull
  public final ConstraintLayout clLocalProductsName;

  @NonNull
  public final ConstraintLayout clPerson;

  @NonNull
  public final ConstraintLayout clPictures;

  @NonNull
  public final ConstraintLayout clRailwayStation;

  @NonNull
  public final ConstraintLayout clSpecialIndustryTitleName;

  @NonNull
  public final ConstraintLayout clTourist;

  @NonNull
  public final ConstraintLayout clTvPromotionalVideo;

  @NonNull
  public final ConstraintLayout clWellKnownEnterprises;

  /**
   * These field names differ from the ids they are found by: eyeAreaIcon comes from iv_eye_area,
   * and each of the other five ImageView fields comes from a matching iv_ id.
   */
  @NonNull
  public final ImageView eyeAreaIcon;

  @NonNull
  public final ImageView eyePicturesIcon;

  @NonNull
  public final ImageView eyePromotionalVideoIcon;

  @NonNull
  public final ImageView picRightIcon;

  /**
   * Unlike the other five ImageView fields, rightIcon has no alias below, so code that needs it
   * must use this name.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView videoRightIcon;

  /**
   * These are plain View references for the line ids, typed as View rather than a subclass. They
   * have no aliases, and no method in this class reads them after they are stored.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * This is found by the ll_area id under the root. govContent and overviewLayout point at this
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llArea;

  /**
   * This is not a looked-up child: bind fills it by casting the root view itself. It is therefore
   * the same object as rootLayout, llGovernment, regionContainer and regionLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * govContent3, rvImage, pictureRecycler and imageRecycler all hold this object, so setting an
   * adapter or layout manager through any of those names sets it on this single RecyclerView.
   */
  @NonNull
  public final RecyclerView ryPictures;

  /**
   * govContent2, rvVideo and videoRecycler all hold this RecyclerView; an adapter attached through
   * one of them is seen through all four names.
   */
  @NonNull
  public final RecyclerView ryPromotionalVideo;

  /**
   * This is a ConstraintLayout with no alias and no role in any other field; it is held only so
   * callers can reach it.
   */
  @NonNull
  public final ConstraintLayout sgsValueLayout;

  /**
   * These TextViews come from tv_ ids. Each one is reused as a Label or Title alias below (for
   * example, tvGdp becomes gdpLabel and tvPictures becomes imageTitle), except tvArea, which is
   * published as tvDefined.
   */
  @NonNull
  public final TextView tvAcreage;

  @NonNull
  public final TextView tvAirport;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGdp;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final TextView tvPromotionalVideo;

  /**
   * This is declared after the looked-up fields but is assigned first in the constructor. It is
   * the root passed in and is what getRoot returns; no id lookup stands behind it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  // The same views under the other names the screens read them by.
  @NonNull
  public final LinearLayout llGovernment;
  /**
   * llGovernment, regionContainer and regionLayout are three more names for the root LinearLayout,
   * so each of them equals getRoot() as well.
   */
  @NonNull
  public final LinearLayout regionContainer;
  @NonNull
  public final LinearLayout regionLayout;
  @NonNull
  public final TextView tvDefined;
  /**
   * govEye, ivRegionEye, overviewEye and regionEye all hold eyeAreaIcon, the image found by
   * iv_eye_area.
   */
  @NonNull
  public final ImageView govEye;
  @NonNull
  public final ImageView ivRegionEye;
  @NonNull
  public final ImageView overviewEye;
  @NonNull
  public final ImageView regionEye;
  /**
   * govContent and overviewLayout are llArea. Note that govContent is a LinearLayout while
   * govContent2 and govContent3 are RecyclerViews, so the numbered names do not share a type.
   */
  @NonNull
  public final LinearLayout govContent;
  @NonNull
  public final LinearLayout overviewLayout;
  /**
   * govEye2, ivShowcaseEye and videoEye all hold eyePromotionalVideoIcon.
   */
  @NonNull
  public final ImageView govEye2;
  @NonNull
  public final ImageView ivShowcaseEye;
  @NonNull
  public final ImageView videoEye;
  @NonNull
  public final RecyclerView govContent2;
  @NonNull
  public final RecyclerView rvVideo;
  @NonNull
  public final RecyclerView videoRecycler;
  /**
   * videoRow, videoEdit, videoMore and videoMoreBar are four names for the single image
   * videoRightIcon, so a click listener set through one replaces any listener set through the
   * others. videoTitle is tvPromotionalVideo.
   */
  @NonNull
  public final ImageView videoRow;
  @NonNull
  public final ImageView videoEdit;
  @NonNull
  public final ImageView videoMore;
  @NonNull
  public final ImageView videoMoreBar;
  @NonNull
  public final TextView videoTitle;
  /**
   * govEye3, ivDeedsEye, pictureEye and imageEye all hold eyePicturesIcon.
   */
  @NonNull
  public final ImageView govEye3;
  @NonNull
  public final ImageView ivDeedsEye;
  @NonNull
  public final ImageView pictureEye;
  @NonNull
  public final ImageView imageEye;
  @NonNull
  public final RecyclerView govContent3;
  @NonNull
  public final RecyclerView rvImage;
  @NonNull
  public final RecyclerView pictureRecycler;
  @NonNull
  public final RecyclerView imageRecycler;
  /**
   * imageRow, pictureEdit, imageMore and imageMoreBar all hold picRightIcon, so only one click
   * listener can be active across them. imageTitle is tvPictures.
   */
  @NonNull
  public final ImageView imageRow;
  @NonNull
  public final ImageView pictureEdit;
  @NonNull
  public final ImageView imageMore;
  @NonNull
  public final ImageView imageMoreBar;
  @NonNull
  public final TextView imageTitle;
  /**
   * From here on, each group gives several EditText names for one input, then a label TextView and
   * a ConstraintLayout. For example, edtRegionName, etRegionName, regionName and regionNameInput
   * are all areaNameValue, with areaName as regionNameLabel and clAreaName as regionNameLayout.
   */
  @NonNull
  public final EditText edtRegionName;
  @NonNull
  public final EditText etRegionName;
  @NonNull
  public final EditText regionName;
  @NonNull
  public final EditText regionNameInput;
  @NonNull
  public final TextView regionNameLabel;
  @NonNull
  public final ConstraintLayout regionNameLayout;
  @NonNull
  public final EditText edtRegionFullname;
  @NonNull
  public final EditText etRegionFullname;
  /**
   * regionFullname and regionFullName differ only in letter case. Java treats them as two separate
   * fields, but both hold areaFromValue, as do edtRegionFullname, etRegionFullname and
   * regionFullnameInput.
   */
  @NonNull
  public final EditText regionFullname;
  @NonNull
  public final EditText regionFullName;
  @NonNull
  public final EditText regionFullnameInput;
  @NonNull
  public final TextView regionFullNameLabel;
  @NonNull
  public final ConstraintLayout regionFullNameLayout;
  @NonNull
  public final EditText edtRegionArea;
  @NonNull
  public final EditText etRegionArea;
  @NonNull
  public final EditText regionArea;
  @NonNull
  public final EditText regionAreaInput;
  @NonNull
  public final TextView regionAreaLabel;
  /**
   * Despite its name, this is typed as ConstraintLayout and holds clAcreage, the row container,
   * not an image. The same holds for every Icon field from here down.
   */
  @NonNull
  public final ConstraintLayout regionAreaIcon;
  @NonNull
  public final EditText edtGdp;
  @NonNull
  public final EditText etGdp;
  @NonNull
  public final EditText gdp;
  @NonNull
  public final EditText gdpInput;
  @NonNull
  public final TextView gdpLabel;
  @NonNull
  public final ConstraintLayout gdpIcon;
  @NonNull
  public final EditText edtPopulation;
  @NonNull
  public final EditText etPopulation;
  /**
   * populationAmt, like the other population names, is the areaPerson input, and populationLabel
   * is tvPerson.
   */
  @NonNull
  public final EditText populationAmt;
  @NonNull
  public final EditText population;
  @NonNull
  public final EditText populationInput;
  @NonNull
  public final TextView populationLabel;
  @NonNull
  public final ConstraintLayout populationIcon;
  @NonNull
  public final EditText edtAirport;
  @NonNull
  public final EditText etAirports;
  /**
   * airportNames, airports, edtAirport, etAirports and airportInput all hold areaAirport;
   * airportIcon holds clAir.
   */
  @NonNull
  public final EditText airportNames;
  @NonNull
  public final EditText airports;
  @NonNull
  public final EditText airportInput;
  @NonNull
  public final TextView airportLabel;
  @NonNull
  public final ConstraintLayout airportIcon;
  @NonNull
  public final EditText edtTrainStation;
  @NonNull
  public final EditText etTrainStations;
  @NonNull
  public final EditText trainStations;
  @NonNull
  public final EditText trainStationInput;
  /**
   * From trainLabel on, the labels come from area_..._name TextViews rather than tv_ views. Here
   * the label is areaRailwayStationName, and the rows that follow use areaTouristName,
   * areaHistoryName, areaLocalProductsName, areaHonoraryTitleName and
   * areaSpecialIndustryTitleName.
   */
  @NonNull
  public final TextView trainLabel;
  @NonNull
  public final ConstraintLayout trainIcon;
  @NonNull
  public final EditText edtScenicSpot;
  @NonNull
  public final EditText etScenicSpots;
  @NonNull
  public final EditText scenicSpots;
  @NonNull
  public final EditText scenicSpotInput;
  @NonNull
  public final TextView scenicLabel;
  @NonNull
  public final ConstraintLayout scenicIcon;
  /**
   * The historical group is built on areaHistory and clAreaHistory; historicalIcon is that row's
   * ConstraintLayout.
   */
  @NonNull
  public final EditText edtHistoricalFigure;
  @NonNull
  public final EditText etHistoricalFigures;
  @NonNull
  public final EditText historicalFigures;
  @NonNull
  public final EditText historicalFigureInput;
  @NonNull
  public final TextView historicalLabel;
  @NonNull
  public final ConstraintLayout historicalIcon;
  @NonNull
  public final EditText edtLocalSpecialty;
  @NonNull
  public final EditText etLocalSpecialty;
  @NonNull
  public final EditText localSpecialty;
  @NonNull
  public final EditText localSpecialtyInput;
  @NonNull
  public final TextView specialtyLabel;
  @NonNull
  public final ConstraintLayout specialtyIcon;
  /**
   * The honorary title group reuses areaHonoraryTitle for four names, and honorIcon is
   * clAreaHonoraryTitle.
   */
  @NonNull
  public final EditText edtHonoraryTitle;
  @NonNull
  public final EditText etHonoraryTitle;
  @NonNull
  public final EditText honoraryTitle;
  @NonNull
  public final EditText honoraryTitleInput;
  @NonNull
  public final TextView honorLabel;
  @NonNull
  public final ConstraintLayout honorIcon;
  /**
   * The featured industry names all hold areaSpecialIndustry; industryIcon is
   * clSpecialIndustryTitleName.
   */
  @NonNull
  public final EditText edtFeaturedIndustry;
  @NonNull
  public final EditText etFeaturedIndustry;
  @NonNull
  public final EditText featuredIndustry;
  @NonNull
  public final EditText featuredIndustryInput;
  @NonNull
  public final TextView industryLabel;
  @NonNull
  public final ConstraintLayout industryIcon;
  /**
   * This group has six EditText names for areaWellKnownEnterprises and no label alias, so
   * areaWellKnownEnterprisesName can be reached only under its own name.
   */
  @NonNull
  public final EditText edtWellKnownCom;
  @NonNull
  public final EditText etWellKnownCom;
  @NonNull
  public final EditText etWellKnownCompanies;
  @NonNull
  public final EditText wellKnownCom;
  @NonNull
  public final EditText wellKnownCompanies;
  @NonNull
  public final EditText wellKnownComInput;
  /**
   * companyLayout and companyIcon are the same ConstraintLayout, clWellKnownEnterprises.
   */
  @NonNull
  public final ConstraintLayout companyLayout;
  @NonNull
  public final ConstraintLayout companyIcon;

  public AreaBinding(@NonNull LinearLayout rootView, @NonNull EditText areaAcreage,
      @NonNull EditText areaAirport, @NonNull EditText areaFromValue, @NonNull EditText areaGdp,
      @NonNull EditText areaHistory, @NonNull TextView areaHistoryName,
      @NonNull EditText areaHonoraryTitle, @NonNull TextView areaHonoraryTitleName,
      @NonNull EditText areaLocalProducts, @NonNull TextView areaLocalProductsName,
      @NonNull TextView areaName, @NonNull EditText areaNameValue, @NonNull EditText areaPerson,
      @NonNull EditText areaRailwayStation, @NonNull TextView areaRailwayStationName,
      @NonNull EditText areaSpecialIndustry, @NonNull TextView areaSpecialIndustryTitleName,
      @NonNull EditText areaTourist, @NonNull TextView areaTouristName,
      @NonNull EditText areaWellKnownEnterprises, @NonNull TextView areaWellKnownEnterprisesName,
      @NonNull ConstraintLayout clAcreage, @NonNull ConstraintLayout clAir,
      @NonNull ConstraintLayout clAreaHistory, @NonNull ConstraintLayout clAreaHonoraryTitle,
      @NonNull ConstraintLayout clAreaName, @NonNull ConstraintLayout clFrom,
      @NonNull ConstraintLayout clGdp, @NonNull ConstraintLayout clLocalProductsName,
      @NonNull ConstraintLayout clPerson, @NonNull ConstraintLayout clPictures,
      @NonNull ConstraintLayout clRailwayStation,
      @NonNull ConstraintLayout clSpecialIndustryTitleName, @NonNull ConstraintLayout clTourist,
      @NonNull ConstraintLayout clTvPromotionalVideo, @NonNull ConstraintLayout clWellKnownEnterprises,
      @NonNull ImageView eyeAreaIcon, @NonNull ImageView eyePicturesIcon,
      @NonNull ImageView eyePromotionalVideoIcon, @NonNull ImageView picRightIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView videoRightIcon, @NonNull View line,
      @NonNull View line1, @NonNull View line10, @NonNull View line11, @NonNull View line12,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull LinearLayout llArea, @NonNull LinearLayout rootContainer,
      @NonNull RecyclerView ryPictures, @NonNull RecyclerView ryPromotionalVideo,
      @NonNull ConstraintLayout sgsValueLayout, @NonNull TextView tvAcreage,
      @NonNull TextView tvAirport, @NonNull TextView tvArea, @NonNull TextView tvFrom,
      @NonNull TextView tvGdp, @NonNull TextView tvPerson, @NonNull TextView tvPictures,
      @NonNull TextView tvPromotionalVideo) {
    // The root argument becomes rootLayout. When called from bind it is the same object passed
    // later as rootContainer, so the two fields are identical.
    this.rootLayout = rootView;
    this.areaAcreage = areaAcreage;
    this.areaAirport = areaAirport;
    this.areaFromValue = areaFromValue;
    this.areaGdp = areaGdp;
    this.areaHistory = areaHistory;
    this.areaHistoryName = areaHistoryName;
    this.areaHonoraryTitle = areaHonoraryTitle;
    this.areaHonoraryTitleName = areaHonoraryTitleName;
    this.areaLocalProducts = areaLocalProducts;
    this.areaLocalProductsName = areaLocalProductsName;
    this.areaName = areaName;
    this.areaNameValue = areaNameValue;
    this.areaPerson = areaPerson;
    this.areaRailwayStation = areaRailwayStation;
    this.areaRailwayStationName = areaRailwayStationName;
    this.areaSpecialIndustry = areaSpecialIndustry;
    this.areaSpecialIndustryTitleName = areaSpecialIndustryTitleName;
    this.areaTourist = areaTourist;
    this.areaTouristName = areaTouristName;
    this.areaWellKnownEnterprises = areaWellKnownEnterprises;
    this.areaWellKnownEnterprisesName = areaWellKnownEnterprisesName;
    this.clAcreage = clAcreage;
    this.clAir = clAir;
    this.clAreaHistory = clAreaHistory;
    this.clAreaHonoraryTitle = clAreaHonoraryTitle;
    this.clAreaName = clAreaName;
    this.clFrom = clFrom;
    this.clGdp = clGdp;
    this.clLocalProductsName = clLocalProductsName;
    this.clPerson = clPerson;
    this.clPictures = clPictures;
    this.clRailwayStation = clRailwayStation;
    this.clSpecialIndustryTitleName = clSpecialIndustryTitleName;
    this.clTourist = clTourist;
    this.clTvPromotionalVideo = clTvPromotionalVideo;
    this.clWellKnownEnterprises = clWellKnownEnterprises;
    this.eyeAreaIcon = eyeAreaIcon;
    this.eyePicturesIcon = eyePicturesIcon;
    this.eyePromotionalVideoIcon = eyePromotionalVideoIcon;
    this.picRightIcon = picRightIcon;
    this.rightIcon = rightIcon;
    this.videoRightIcon = videoRightIcon;
    this.line = line;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.llArea = llArea;
    this.rootContainer = rootContainer;
    this.ryPictures = ryPictures;
    this.ryPromotionalVideo = ryPromotionalVideo;
    this.sgsValueLayout = sgsValueLayout;
    this.tvAcreage = tvAcreage;
    this.tvAirport = tvAirport;
    this.tvArea = tvArea;
    this.tvFrom = tvFrom;
    this.tvGdp = tvGdp;
    this.tvPerson = tvPerson;
    this.tvPictures = tvPictures;
    this.tvPromotionalVideo = tvPromotionalVideo;
    // The aliases are copied from the parameters, not from the fields above, so this block does
    // not depend on the order of the earlier assignments. Because every field is final and holds
    // the same object as its source, an alias can never drift from the view it names.
    this.llGovernment = rootContainer;
    this.regionContainer = rootContainer;
    this.regionLayout = rootContainer;
    // tvDefined is the tv_area label. It is the only tv_ view given a name outside the Label and
    // Title pattern.
    this.tvDefined = tvArea;
    this.govEye = eyeAreaIcon;
    this.ivRegionEye = eyeAreaIcon;
    this.overviewEye = eyeAreaIcon;
    this.regionEye = eyeAreaIcon;
    this.govContent = llArea;
    this.overviewLayout = llArea;
    this.govEye2 = eyePromotionalVideoIcon;
    this.ivShowcaseEye = eyePromotionalVideoIcon;
    this.videoEye = eyePromotionalVideoIcon;
    this.govContent2 = ryPromotionalVideo;
    this.rvVideo = ryPromotionalVideo;
    this.videoRecycler = ryPromotionalVideo;
    // All four video action names share one ImageView, so hiding it through any of them hides it
    // for all.
    this.videoRow = videoRightIcon;
    this.videoEdit = videoRightIcon;
    this.videoMore = videoRightIcon;
    this.videoMoreBar = videoRightIcon;
    this.videoTitle = tvPromotionalVideo;
    this.govEye3 = eyePicturesIcon;
    this.ivDeedsEye = eyePicturesIcon;
    this.pictureEye = eyePicturesIcon;
    this.imageEye = eyePicturesIcon;
    this.govContent3 = ryPictures;
    this.rvImage = ryPictures;
    this.pictureRecycler = ryPictures;
    this.imageRecycler = ryPictures;
    this.imageRow = picRightIcon;
    this.pictureEdit = picRightIcon;
    this.imageMore = picRightIcon;
    this.imageMoreBar = picRightIcon;
    this.imageTitle = tvPictures;
    // Each row from here follows the same pattern: several names for the input, one label, and one
    // row layout, all taken from parameters already stored above.
    this.edtRegionName = areaNameValue;
    this.etRegionName = areaNameValue;
    this.regionName = areaNameValue;
    this.regionNameInput = areaNameValue;
    this.regionNameLabel = areaName;
    this.regionNameLayout = clAreaName;
    this.edtRegionFullname = areaFromValue;
    this.etRegionFullname = areaFromValue;
    this.regionFullname = areaFromValue;
    this.regionFullName = areaFromValue;
    this.regionFullnameInput = areaFromValue;
    this.regionFullNameLabel = tvFrom;
    this.regionFullNameLayout = clFrom;
    this.edtRegionArea = areaAcreage;
    this.etRegionArea = areaAcreage;
    this.regionArea = areaAcreage;
    this.regionAreaInput = areaAcreage;
    this.regionAreaLabel = tvAcreage;
    this.regionAreaIcon = clAcreage;
    this.edtGdp = areaGdp;
    this.etGdp = areaGdp;
    this.gdp = areaGdp;
    this.gdpInput = areaGdp;
    this.gdpLabel = tvGdp;
    this.gdpIcon = clGdp;
    this.edtPopulation = areaPerson;
    this.etPopulation = areaPerson;
    this.populationAmt = areaPerson;
    this.population = areaPerson;
    this.populationInput = areaPerson;
    this.populationLabel = tvPerson;
    this.populationIcon = clPerson;
    this.edtAirport = areaAirport;
    this.etAirports = areaAirport;
    this.airportNames = areaAirport;
    this.airports = areaAirport;
    this.airportInput = areaAirport;
    this.airportLabel = tvAirport;
    this.airportIcon = clAir;
    this.edtTrainStation = areaRailwayStation;
    this.etTrainStations = areaRailwayStation;
    this.trainStations = areaRailwayStation;
    this.trainStationInput = areaRailwayStation;
    this.trainLabel = areaRailwayStationName;
    this.trainIcon = clRailwayStation;
    this.edtScenicSpot = areaTourist;
    this.etScenicSpots = areaTourist;
    this.scenicSpots = areaTourist;
    this.scenicSpotInput = areaTourist;
    this.scenicLabel = areaTouristName;
    this.scenicIcon = clTourist;
    this.edtHistoricalFigure = areaHistory;
    this.etHistoricalFigures = areaHistory;
    this.historicalFigures = areaHistory;
    this.historicalFigureInput = areaHistory;
    this.historicalLabel = areaHistoryName;
    this.historicalIcon = clAreaHistory;
    this.edtLocalSpecialty = areaLocalProducts;
    this.etLocalSpecialty = areaLocalProducts;
    this.localSpecialty = areaLocalProducts;
    this.localSpecialtyInput = areaLocalProducts;
    this.specialtyLabel = areaLocalProductsName;
    this.specialtyIcon = clLocalProductsName;
    this.edtHonoraryTitle = areaHonoraryTitle;
    this.etHonoraryTitle = areaHonoraryTitle;
    this.honoraryTitle = areaHonoraryTitle;
    this.honoraryTitleInput = areaHonoraryTitle;
    this.honorLabel = areaHonoraryTitleName;
    this.honorIcon = clAreaHonoraryTitle;
    this.edtFeaturedIndustry = areaSpecialIndustry;
    this.etFeaturedIndustry = areaSpecialIndustry;
    this.featuredIndustry = areaSpecialIndustry;
    this.featuredIndustryInput = areaSpecialIndustry;
    this.industryLabel = areaSpecialIndustryTitleName;
    this.industryIcon = clSpecialIndustryTitleName;
    // This is the only row with six input aliases and no label, and its two ConstraintLayout
    // aliases share one object.
    this.edtWellKnownCom = areaWellKnownEnterprises;
    this.etWellKnownCom = areaWellKnownEnterprises;
    this.etWellKnownCompanies = areaWellKnownEnterprises;
    this.wellKnownCom = areaWellKnownEnterprises;
    this.wellKnownCompanies = areaWellKnownEnterprises;
    this.wellKnownComInput = areaWellKnownEnterprises;
    this.companyLayout = clWellKnownEnterprises;
    this.companyIcon = clWellKnownEnterprises;
  }

  /**
   * This satisfies ViewBinding with the narrower LinearLayout return type, which a Java override
   * may declare. The result is the exact view that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * The method looks up every required child under rootView in a fixed order and stops at the
   * first one missing, so only that id is reported even if later views are also absent. On success
   * it returns a new binding with no further checks.
   */
  @NonNull
  public static AreaBinding bind(@NonNull View rootView) {
    // This is declared outside the labeled block so that, after a break, it still holds the id
    // whose lookup failed, which the exception message then names.
    int id;
    // Every failed lookup leaves this block by break and falls through to the throw below;
    // reaching the return inside means every lookup succeeded.
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. If the view found is not an EditText, the generic cast fails with a ClassCastException
      // here rather than with the missing-view exception.
      id = R.id.area_acreage;
      EditText areaAcreage = rootView.findViewById(id);
      if (areaAcreage == null) {
        break missingId;
      }

      id = R.id.area_airport;
      EditText areaAirport = rootView.findViewById(id);
      if (areaAirport == null) {
        break missingId;
      }

      id = R.id.area_from_value;
      EditText areaFromValue = rootView.findViewById(id);
      if (areaFromValue == null) {
        break missingId;
      }

      id = R.id.area_gdp;
      EditText areaGdp = rootView.findViewById(id);
      if (areaGdp == null) {
        break missingId;
      }

      id = R.id.area_history;
      EditText areaHistory = rootView.findViewById(id);
      if (areaHistory == null) {
        break missingId;
      }

      // The label and value views are checked separately, so a layout that keeps the input but
      // drops its title still fails at this id.
      id = R.id.area_history_name;
      TextView areaHistoryName = rootView.findViewById(id);
      if (areaHistoryName == null) {
        break missingId;
      }

      id = R.id.area_honorary_title;
      EditText areaHonoraryTitle = rootView.findViewById(id);
      if (areaHonoraryTitle == null) {
        break missingId;
      }

      id = R.id.area_honorary_title_name;
      TextView areaHonoraryTitleName = rootView.findViewById(id);
      if (areaHonoraryTitleName == null) {
        break missingId;
      }

      id = R.id.area_local_products;
      EditText areaLocalProducts = rootView.findViewById(id);
      if (areaLocalProducts == null) {
        break missingId;
      }

      id = R.id.area_local_products_name;
      TextView areaLocalProductsName = rootView.findViewById(id);
      if (areaLocalProductsName == null) {
        break missingId;
      }

      id = R.id.area_name;
      TextView areaName = rootView.findViewById(id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.area_name_value;
      EditText areaNameValue = rootView.findViewById(id);
      if (areaNameValue == null) {
        break missingId;
      }

      id = R.id.area_person;
      EditText areaPerson = rootView.findViewById(id);
      if (areaPerson == null) {
        break missingId;
      }

      id = R.id.area_railway_station;
      EditText areaRailwayStation = rootView.findViewById(id);
      if (areaRailwayStation == null) {
        break missingId;
      }

      id = R.id.area_railway_station_name;
      TextView areaRailwayStationName = rootView.findViewById(id);
      if (areaRailwayStationName == null) {
        break missingId;
      }

      id = R.id.area_special_industry;
      EditText areaSpecialIndustry = rootView.findViewById(id);
      if (areaSpecialIndustry == null) {
        break missingId;
      }

      id = R.id.area_special_industry_title_name;
      TextView areaSpecialIndustryTitleName = rootView.findViewById(id);
      if (areaSpecialIndustryTitleName == null) {
        break missingId;
      }

      id = R.id.area_tourist;
      EditText areaTourist = rootView.findViewById(id);
      if (areaTourist == null) {
        break missingId;
      }

      id = R.id.area_tourist_name;
      TextView areaTouristName = rootView.findViewById(id);
      if (areaTouristName == null) {
        break missingId;
      }

      id = R.id.area_well_known_enterprises;
      EditText areaWellKnownEnterprises = rootView.findViewById(id);
      if (areaWellKnownEnterprises == null) {
        break missingId;
      }

      id = R.id.area_well_known_enterprises_name;
      TextView areaWellKnownEnterprisesName = rootView.findViewById(id);
      if (areaWellKnownEnterprisesName == null) {
        break missingId;
      }

      // The cl_ row containers are checked after all area_ views. If, for example, both area_gdp
      // and cl_gdp were missing, the message would name only area_gdp.
      id = R.id.cl_acreage;
      ConstraintLayout clAcreage = rootView.findViewById(id);
      if (clAcreage == null) {
        break missingId;
      }

      id = R.id.cl_air;
      ConstraintLayout clAir = rootView.findViewById(id);
      if (clAir == null) {
        break missingId;
      }

      id = R.id.cl_area_history;
      ConstraintLayout clAreaHistory = rootView.findViewById(id);
      if (clAreaHistory == null) {
        break missingId;
      }

      id = R.id.cl_area_honorary_title;
      ConstraintLayout clAreaHonoraryTitle = rootView.findViewById(id);
      if (clAreaHonoraryTitle == null) {
        break missingId;
      }

      id = R.id.cl_area_name;
      ConstraintLayout clAreaName = rootView.findViewById(id);
      if (clAreaName == null) {
        break missingId;
      }

      id = R.id.cl_from;
      ConstraintLayout clFrom = rootView.findViewById(id);
      if (clFrom == null) {
        break missingId;
      }

      id = R.id.cl_gdp;
      ConstraintLayout clGdp = rootView.findViewById(id);
      if (clGdp == null) {
        break missingId;
      }

      id = R.id.cl_local_products_name;
      ConstraintLayout clLocalProductsName = rootView.findViewById(id);
      if (clLocalProductsName == null) {
        break missingId;
      }

      id = R.id.cl_person;
      ConstraintLayout clPerson = rootView.findViewById(id);
      if (clPerson == null) {
        break missingId;
      }

      id = R.id.cl_pictures;
      ConstraintLayout clPictures = rootView.findViewById(id);
      if (clPictures == null) {
        break missingId;
      }

      id = R.id.cl_railway_station;
      ConstraintLayout clRailwayStation = rootView.findViewById(id);
      if (clRailwayStation == null) {
        break missingId;
      }

      id = R.id.cl_special_industry_title_name;
      ConstraintLayout clSpecialIndustryTitleName = rootView.findViewById(id);
      if (clSpecialIndustryTitleName == null) {
        break missingId;
      }

      id = R.id.cl_tourist;
      ConstraintLayout clTourist = rootView.findViewById(id);
      if (clTourist == null) {
        break missingId;
      }

      id = R.id.cl_tv_promotional_video;
      ConstraintLayout clTvPromotionalVideo = rootView.findViewById(id);
      if (clTvPromotionalVideo == null) {
        break missingId;
      }

      id = R.id.cl_well_known_enterprises;
      ConstraintLayout clWellKnownEnterprises = rootView.findViewById(id);
      if (clWellKnownEnterprises == null) {
        break missingId;
      }

      // The lookup uses the iv_ id, but the value is stored under the eye...Icon name used by the
      // constructor and fields.
      id = R.id.iv_eye_area;
      ImageView eyeAreaIcon = rootView.findViewById(id);
      if (eyeAreaIcon == null) {
        break missingId;
      }

      id = R.id.iv_eye_pictures;
      ImageView eyePicturesIcon = rootView.findViewById(id);
      if (eyePicturesIcon == null) {
        break missingId;
      }

      id = R.id.iv_eye_promotional_video;
      ImageView eyePromotionalVideoIcon = rootView.findViewById(id);
      if (eyePromotionalVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic_right;
      ImageView picRightIcon = rootView.findViewById(id);
      if (picRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_right;
      ImageView videoRightIcon = rootView.findViewById(id);
      if (videoRightIcon == null) {
        break missingId;
      }

      // Each line id must be present even though no method here uses these views, so removing one
      // from the layout makes bind throw.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Unlike the neighboring lookups, this id is read from butterknife's R class, so the search
      // is for whichever view in the tree carries that id value.
      id = butterknife.R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = rootView.findViewById(id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = rootView.findViewById(id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // As with line1, this id comes from butterknife's R class rather than the app's R class.
      id = butterknife.R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = rootView.findViewById(id);
      if (line9 == null) {
        break missingId;
      }

      // ll_area is a required LinearLayout. Its aliases govContent and overviewLayout depend on
      // this lookup succeeding.
      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      // There is no lookup and no update of id here: the root itself is cast. A root that is not a
      // LinearLayout causes a ClassCastException at this point, not the missing-view
      // NullPointerException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // The two RecyclerViews are only found here; any adapter or layout manager must be set by
      // the caller afterwards.
      id = R.id.ry_pictures;
      RecyclerView ryPictures = rootView.findViewById(id);
      if (ryPictures == null) {
        break missingId;
      }

      id = R.id.ry_promotional_video;
      RecyclerView ryPromotionalVideo = rootView.findViewById(id);
      if (ryPromotionalVideo == null) {
        break missingId;
      }

      id = R.id.sgs_value_layout;
      ConstraintLayout sgsValueLayout = rootView.findViewById(id);
      if (sgsValueLayout == null) {
        break missingId;
      }

      // The tv_ labels are the last views checked, so a missing tv_ view is reported only when
      // every earlier lookup has passed.
      id = R.id.tv_acreage;
      TextView tvAcreage = rootView.findViewById(id);
      if (tvAcreage == null) {
        break missingId;
      }

      id = R.id.tv_airport;
      TextView tvAirport = rootView.findViewById(id);
      if (tvAirport == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_gdp;
      TextView tvGdp = rootView.findViewById(id);
      if (tvGdp == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_pictures;
      TextView tvPictures = rootView.findViewById(id);
      if (tvPictures == null) {
        break missingId;
      }

      id = R.id.tv_promotional_video;
      TextView tvPromotionalVideo = rootView.findViewById(id);
      if (tvPromotionalVideo == null) {
        break missingId;
      }

      // The root is cast once more for the constructor. Because rootContainer is that same root,
      // the first and the rootContainer arguments are one object.
      return new AreaBinding((LinearLayout) rootView, areaAcreage, areaAirport, areaFromValue,
          areaGdp, areaHistory, areaHistoryName, areaHonoraryTitle, areaHonoraryTitleName,
          areaLocalProducts, areaLocalProductsName, areaName, areaNameValue, areaPerson,
          areaRailwayStation, areaRailwayStationName, areaSpecialIndustry,
          areaSpecialIndustryTitleName, areaTourist, areaTouristName, areaWellKnownEnterprises,
          areaWellKnownEnterprisesName, clAcreage, clAir, clAreaHistory, clAreaHonoraryTitle,
          clAreaName, clFrom, clGdp, clLocalProductsName, clPerson, clPictures, clRailwayStation,
          clSpecialIndustryTitleName, clTourist, clTvPromotionalVideo, clWellKnownEnterprises,
          eyeAreaIcon, eyePicturesIcon, eyePromotionalVideoIcon, picRightIcon, rightIcon,
          videoRightIcon, line, line1, line10, line11, line12, line2, line3, line4, line5, line6,
          line7, line8, line9, llArea, rootContainer, ryPictures, ryPromotionalVideo,
          sgsValueLayout, tvAcreage, tvAirport, tvArea, tvFrom, tvGdp, tvPerson, tvPictures,
          tvPromotionalVideo);
    }
    // This is reached only by a break, with id still set to the failed lookup; for example, a
    // missing area_gdp leaves id at R.id.area_gdp. getResourceName turns that into a
    // package:type/entry name, and it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent views; the message ends with the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
