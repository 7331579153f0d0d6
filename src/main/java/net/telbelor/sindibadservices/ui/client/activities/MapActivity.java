/*
 * Shows one location on an osmdroid map. The static factory packs a latitude and longitude into an
 * Intent extra as a GeoPoint, and onCreate reads it back, binds and configures the views, then
 * draws a shaded circle and a marker around the point and centres the map on it. The point has to
 * be read before setupMap runs, because setupMap draws nothing while it is null. The map view is
 * paused and resumed along with the activity.
 */
package net.telbelor.sindibadservices.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telbelor.sindibadservices.R;
import net.telbelor.sindibadservices.base.LocaleBaseActivity;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

public class MapActivity extends LocaleBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Null until readAddressFromIntent succeeds, and stays null when the Intent carries no
     * "hotel_address_activity" extra, so the map then stays empty and uncentred.
     */
    private GeoPoint hotelAddress = null;

    private void setupMap() {
        if (hotelAddress == null) return;
        // create polygon and change some styles
        Polygon polygon = new Polygon(mapView);
        // Builds a ring of points around the centre with a radius of 9000 metres (9 km), which the
        // polygon draws as its outline.
        ArrayList<GeoPoint> circle = Polygon.pointsAsCircle(hotelAddress, 9000.0);
        polygon.setStrokeWidth(5.0f);
        polygon.setFillColor(getResources().getColor(R.color.transparentgold));
        polygon.setStrokeColor(getResources().getColor(R.color.darkgold));
        polygon.setPoints(circle);
        //add polygon to the map overlay
        mapView.getOverlayManager().add(polygon);

        // Added to the overlays after the polygon, so the marker is drawn on top of the shaded
        // circle.
        Marker marker = new Marker(mapView);
        marker.setIcon(getResources().getDrawable(R.drawable.ic_marker));
        marker.setPosition(hotelAddress);
        // Anchoring at (0.5, 0.5) centres the icon on the point rather than placing its bottom
        // edge there.
        marker.setAnchor(0.5f, 0.5f);
        marker.setTitle(getString(R.string.training_address));
        mapView.getOverlays().add(marker);
        mapView.getController().setZoom(9.0);
        mapView.getController().setCenter(hotelAddress);
    }

    /**
     * The extra key must match the one readAddressFromIntent reads, or the map opens with nothing
     * drawn.
     */
    public static Intent createIntent(Context context, double lat, double lon) {
        Intent intent = new Intent(context, MapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hotel_address_activity", new GeoPoint(lat, lon));
        intent.putExtras(bundle);
        return intent;
    }


    private void readAddressFromIntent() {
        // A cast failure from an extra of another type is printed and swallowed, which leaves
        // hotelAddress null.
        try {
            hotelAddress = (GeoPoint) getIntent().getSerializableExtra("hotel_address_activity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupViews() {
        // Has to run after setContentView, because it looks up the toolbar and map view in the
        // inflated layout, and before anything below uses them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_decline);
            // Tints the close icon white, and SRC_ATOP keeps the icon's own transparent areas.
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setBuiltInZoomControls(false);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.setHorizontalMapRepetitionEnabled(false);
        // With both repetitions turned off, the world is drawn once instead of being tiled side by
        // side or above and below.
        mapView.setVerticalMapRepetitionEnabled(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Order matters here: the address must be set and the views bound before setupMap uses
        // both.
        readAddressFromIntent();
        setupViews();
        setupMap();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes this activity, so the Up arrow acts like Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
