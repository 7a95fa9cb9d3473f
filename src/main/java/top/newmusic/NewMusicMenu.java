/*
 * Builds a navigation menu screen from the newmusicmenu layout. onCreate inflates it, then gives
 * each row a click listener and sets config.appFont on each row's label. Four group headers get
 * panel listeners that receive all four sub-panels. Leaf rows and a few standalone rows get
 * listeners that receive only this activity. Each listener is constructed with this activity and
 * carries the row's behavior, so the activity keeps no fields or state after onCreate returns and
 * a recreated activity rebuilds every listener.
 */
package top.newmusic;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends FragmentActivity directly and overrides only onCreate, so everything after creation,
 * including back handling, uses the framework defaults.
 */
public class NewMusicMenu extends FragmentActivity {
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
//Set content
setContentView(R.layout.newmusicmenu);
// The four sub-panels are looked up first because every panel listener below receives all
// four of them. They must exist before any of those listeners is built.
LinearLayout subBtnPersianMusic = (LinearLayout) findViewById(R.id.btnnmPersianZone);
LinearLayout subBtnForeignMusic = (LinearLayout) findViewById(R.id.btnnmForeignMusicZone);
LinearLayout subBtnForeignVideo = (LinearLayout) findViewById(R.id.btnnmForeignVideoZone);
LinearLayout subBtnArtist = (LinearLayout) findViewById(R.id.btnnmArtistZone);
// The ids come from R.layout.newmusicmenu, set just above. findViewById returns null for an id
// missing from that layout, and the following setOnClickListener or setTypeface would then throw a
// NullPointerException and abort onCreate. Every id used here must therefore exist in the layout,
// with a view type that matches its cast.
LinearLayout btnFeatureZone = (LinearLayout) findViewById(R.id.btnnmFeature);
// The feature row is the only row wired to MainCloseClickListener. Like every listener here, it
// receives this activity as its context.
btnFeatureZone.setOnClickListener(new MainCloseClickListener(NewMusicMenu.this));
TextView txtFeatureZone = (TextView) findViewById(R.id.txtnmFeature);
// The typeface is copied from config.appFont at this moment, so reassigning config.appFont later
// leaves these labels unchanged until the activity is created again. Each label below repeats this
// step for its row.
txtFeatureZone.setTypeface(config.appFont);
LinearLayout btnPersianMusic = (LinearLayout) findViewById(R.id.btnnmPersianMusic);
// Panel headers pass the four sub-panels in a rotated order: the header's own sub-panel comes
// first and the other three follow. Here that is Persian, then foreign music, foreign video and
// artist. Changing the order hands the listener a different panel as its first argument.
btnPersianMusic.setOnClickListener(new PersianMusicPanelClickListener(NewMusicMenu.this, subBtnPersianMusic, subBtnForeignMusic, subBtnForeignVideo, subBtnArtist));
TextView txtPersianMusic = (TextView) findViewById(R.id.txtnmPersianMusic);
txtPersianMusic.setTypeface(config.appFont);
// Each Persian leaf gets a listener class with a fixed number in its name. The row's target is
// therefore chosen by which class is constructed, not by an argument, and pointing a row elsewhere
// means constructing a different class.
LinearLayout btnPersianSingleTrack = (LinearLayout) findViewById(R.id.btnnmPersianSingleTrack);
btnPersianSingleTrack.setOnClickListener(new SearchCategory6317ClickListener(NewMusicMenu.this));
TextView txtPersianSingleTrack = (TextView) findViewById(R.id.txtnmPersianSingleTrack);
txtPersianSingleTrack.setTypeface(config.appFont);
LinearLayout btnPersianAlbum = (LinearLayout) findViewById(R.id.btnnmPersianAlbum);
btnPersianAlbum.setOnClickListener(new SearchCategory57ClickListener(NewMusicMenu.this));
TextView txtPersianAlbum = (TextView) findViewById(R.id.txtnmPersianAlbum);
txtPersianAlbum.setTypeface(config.appFont);
LinearLayout btnPersianVideo = (LinearLayout) findViewById(R.id.btnnmPersianVideo);
btnPersianVideo.setOnClickListener(new SearchCategory355ClickListener(NewMusicMenu.this));
TextView txtPersianVideo = (TextView) findViewById(R.id.txtnmPersianVideo);
txtPersianVideo.setTypeface(config.appFont);
LinearLayout btnPersianTop = (LinearLayout) findViewById(R.id.btnnmPersianTop);
btnPersianTop.setOnClickListener(new SearchCategory15858ClickListener(NewMusicMenu.this));
TextView txtPersianTop = (TextView) findViewById(R.id.txtnmPersianTop);
txtPersianTop.setTypeface(config.appFont);
LinearLayout btnPersianDance = (LinearLayout) findViewById(R.id.btnnmPersianDance);
btnPersianDance.setOnClickListener(new SearchCategory3475ClickListener(NewMusicMenu.this));
TextView txtPersianDance = (TextView) findViewById(R.id.txtnmPersianDance);
txtPersianDance.setTypeface(config.appFont);
LinearLayout btnForeignMusic = (LinearLayout) findViewById(R.id.btnnmForeignMusic);
// Same rotation as the Persian header: foreign music first, then Persian, foreign video and
// artist.
btnForeignMusic.setOnClickListener(new ForeignMusicPanelClickListener(NewMusicMenu.this, subBtnForeignMusic, subBtnPersianMusic, subBtnForeignVideo, subBtnArtist));
TextView txtForeignMusic = (TextView) findViewById(R.id.txtnmForeignMusic);
txtForeignMusic.setTypeface(config.appFont);
// This is the only leaf in the foreign music group wired to a named listener class instead of a
// numbered SearchCategory one.
LinearLayout btnForeignMusicTurkish = (LinearLayout) findViewById(R.id.btnnmForeignMusicTurkish);
btnForeignMusicTurkish.setOnClickListener(new ForeignMusicTurkishClickListener(NewMusicMenu.this));
TextView txtForeignMusicTurkish = (TextView) findViewById(R.id.txtnmForeignMusicTurkish);
txtForeignMusicTurkish.setTypeface(config.appFont);
LinearLayout btnForeignMusicEnglish = (LinearLayout) findViewById(R.id.btnnmForeignMusicEnglish);
btnForeignMusicEnglish.setOnClickListener(new SearchCategory15860ClickListener(NewMusicMenu.this));
TextView txtForeignMusicEnglish = (TextView) findViewById(R.id.txtnmForeignMusicEnglish);
txtForeignMusicEnglish.setTypeface(config.appFont);
LinearLayout btnForeignMusicArabic = (LinearLayout) findViewById(R.id.btnnmForeignMusicArabic);
btnForeignMusicArabic.setOnClickListener(new SearchCategory159ClickListener(NewMusicMenu.this));
TextView txtForeignMusicArabic = (TextView) findViewById(R.id.txtnmForeignMusicArabic);
txtForeignMusicArabic.setTypeface(config.appFont);
LinearLayout btnForeignMusicIndia = (LinearLayout) findViewById(R.id.btnnmForeignMusicIndia);
btnForeignMusicIndia.setOnClickListener(new SearchCategory7313ClickListener(NewMusicMenu.this));
TextView txtForeignMusicIndia = (TextView) findViewById(R.id.txtnmForeignMusicIndia);
txtForeignMusicIndia.setTypeface(config.appFont);
LinearLayout btnForeignMusicOther = (LinearLayout) findViewById(R.id.btnnmForeignMusicOther);
btnForeignMusicOther.setOnClickListener(new SearchCategory160ClickListener(NewMusicMenu.this));
TextView txtForeignMusicOther = (TextView) findViewById(R.id.txtnmForeignMusicOther);
txtForeignMusicOther.setTypeface(config.appFont);
LinearLayout btnForeignMusicTop = (LinearLayout) findViewById(R.id.btnnmForeignMusicTop);
btnForeignMusicTop.setOnClickListener(new SearchCategory6319ClickListener(NewMusicMenu.this));
TextView txtForeignMusicTop = (TextView) findViewById(R.id.txtnmForeignMusicTop);
txtForeignMusicTop.setTypeface(config.appFont);
LinearLayout btnForeignVideo = (LinearLayout) findViewById(R.id.btnnmForeignVideo);
// Foreign video comes first here, followed by foreign music, Persian and artist.
btnForeignVideo.setOnClickListener(new ForeignVideoPanelClickListener(NewMusicMenu.this, subBtnForeignVideo, subBtnForeignMusic, subBtnPersianMusic, subBtnArtist));
TextView txtForeignVideo = (TextView) findViewById(R.id.txtnmForeignVideo);
txtForeignVideo.setTypeface(config.appFont);
LinearLayout btnForeignVideoTurkish = (LinearLayout) findViewById(R.id.btnnmForeignVideoTurkish);
btnForeignVideoTurkish.setOnClickListener(new SearchCategory454ClickListener(NewMusicMenu.this));
TextView txtForeignVideoTurkish = (TextView) findViewById(R.id.txtnmForeignVideoTurkish);
txtForeignVideoTurkish.setTypeface(config.appFont);
LinearLayout btnForeignVideoEnglish = (LinearLayout) findViewById(R.id.btnnmForeignVideoEnglish);
btnForeignVideoEnglish.setOnClickListener(new SearchCategory15861ClickListener(NewMusicMenu.this));
TextView txtForeignVideoEnglish = (TextView) findViewById(R.id.txtnmForeignVideoEnglish);
txtForeignVideoEnglish.setTypeface(config.appFont);
LinearLayout btnForeignVideoArabic = (LinearLayout) findViewById(R.id.btnnmForeignVideoArabic);
btnForeignVideoArabic.setOnClickListener(new SearchCategory401ClickListener(NewMusicMenu.this));
TextView txtForeignVideoArabic = (TextView) findViewById(R.id.txtnmForeignVideoArabic);
txtForeignVideoArabic.setTypeface(config.appFont);
LinearLayout btnForeignVideoOther = (LinearLayout) findViewById(R.id.btnnmForeignVideoOther);
btnForeignVideoOther.setOnClickListener(new SearchCategory4495ClickListener(NewMusicMenu.this));
TextView txtForeignVideoOther = (TextView) findViewById(R.id.txtnmForeignVideoOther);
txtForeignVideoOther.setTypeface(config.appFont);
LinearLayout btnArtist = (LinearLayout) findViewById(R.id.btnnmArtist);
// For the artist header, the other three sub-panels follow in reverse of their lookup order:
// foreign video, foreign music, then Persian.
btnArtist.setOnClickListener(new ArtistPanelClickListener(NewMusicMenu.this, subBtnArtist, subBtnForeignVideo, subBtnForeignMusic, subBtnPersianMusic));
TextView txtArtist = (TextView) findViewById(R.id.txtnmArtist);
txtArtist.setTypeface(config.appFont);
// Artist leaves use ArtistCategory listener classes, a separate family from the SearchCategory
// listeners used by the music and video leaves.
LinearLayout btnArtistIranian = (LinearLayout) findViewById(R.id.btnnmArtistIranian);
btnArtistIranian.setOnClickListener(new ArtistCategory6285ClickListener(NewMusicMenu.this));
TextView txtArtistIranian = (TextView) findViewById(R.id.txtnmArtistIranian);
txtArtistIranian.setTypeface(config.appFont);
LinearLayout btnArtistTurkish = (LinearLayout) findViewById(R.id.btnnmArtistTurkish);
btnArtistTurkish.setOnClickListener(new ArtistCategory15699ClickListener(NewMusicMenu.this));
TextView txtArtistTurkish = (TextView) findViewById(R.id.txtnmArtistTurkish);
txtArtistTurkish.setTypeface(config.appFont);
LinearLayout btnArtistArabic = (LinearLayout) findViewById(R.id.btnnmArtistArabic);
btnArtistArabic.setOnClickListener(new ArtistCategory15700ClickListener(NewMusicMenu.this));
TextView txtArtistArabic = (TextView) findViewById(R.id.txtnmArtistArabic);
txtArtistArabic.setTypeface(config.appFont);
LinearLayout btnArtistOther = (LinearLayout) findViewById(R.id.btnnmArtistOther);
btnArtistOther.setOnClickListener(new ArtistCategory15701ClickListener(NewMusicMenu.this));
TextView txtArtistOther = (TextView) findViewById(R.id.txtnmArtistOther);
txtArtistOther.setTypeface(config.appFont);
// None of the last four rows is tied to a group header in this code, and their listeners take only
// the activity. Radio is still wired through a SearchCategory listener like the content leaves.
LinearLayout btnRadio = (LinearLayout) findViewById(R.id.btnnmRadio);
btnRadio.setOnClickListener(new SearchCategory6316ClickListener(NewMusicMenu.this));
TextView txtRadio = (TextView) findViewById(R.id.txtnmRadio);
txtRadio.setTypeface(config.appFont);
LinearLayout btnNowPlaying = (LinearLayout) findViewById(R.id.btnnmNowPlaying);
btnNowPlaying.setOnClickListener(new PlayTrackClickListener(NewMusicMenu.this));
TextView txtNowPlaying = (TextView) findViewById(R.id.txtnmNowPlaying);
txtNowPlaying.setTypeface(config.appFont);
// Adding a row takes a button id and a label id in the layout, plus one lookup pair here with its
// listener and typeface.
LinearLayout btnContactUS = (LinearLayout) findViewById(R.id.btnnmContactUS);
btnContactUS.setOnClickListener(new ContactEmailClickListener(NewMusicMenu.this));
TextView txtContactUS = (TextView) findViewById(R.id.txtnmContactUS);
txtContactUS.setTypeface(config.appFont);
LinearLayout btnSettings = (LinearLayout) findViewById(R.id.btnnmSettings);
btnSettings.setOnClickListener(new OpenSettingsClickListener(NewMusicMenu.this));
TextView txtSettings = (TextView) findViewById(R.id.txtnmSettings);
txtSettings.setTypeface(config.appFont);
}
}
