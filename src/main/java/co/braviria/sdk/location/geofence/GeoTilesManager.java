/*
 * Divides the globe into tiles for geofence lookup. Latitude bands are one tile size tall, and
 * each band is cut into columns whose width grows with the band's latitude so that tiles cover
 * similar ground. A location maps to a "column,row" id. The monitor list is that tile, its east
 * and west neighbours, and the same three in the rows north and south, wrapping across longitude
 * 180. Every method reads the tile size from the cached server config, which must be present with
 * a non-null size because it is unboxed.
 */
package co.braviria.sdk.location.geofence;

import co.braviria.sdk.configuration.ConfigurationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Geo-tiles utility class
 */
public class GeoTilesManager {

    private static class GeoTileId {
        private int column;
        private int row;

        private GeoTileId(double latitude, double longitude) {
            // Example with tile size 1.0: latitude 60.2 gives row 60 and width 1/cos(60°) = 2.0,
            // so longitude 10.3 gives column floor(190.3 / 2.0) = 95.
            int row = (int) Math.round(latitude / ConfigurationUtils.getServerConfigCached().getGeoTileSize());
            int column = (int) Math.floor((longitude + 180) / tileWidth(row));
            setPosition(column, row);
        }

        private GeoTileId(int column, int row) {
            setPosition(column, row);
        }

        private void setPosition(int column, int row) {
            int max_column = columnCount(row);
            // Columns past the row's highest index are pulled back onto that last column.
            this.column = (column > max_column) ? max_column : column;
            this.row = row;
        }

        public final int getColumn() {
            return column;
        }

        public final int getRow() {
            return row;
        }

        @Override
        public String toString() {
            return this.column + "," + this.row;
        }
    }

    private static int previousColumn(int column, int row) {
        return column == 0 ? columnCount(row) : column - 1;
    }

    private static int nextColumn(int column, int row) {
        return column == columnCount(row) ? 0 : column + 1;
    }

    /**
     * Returns the highest column index, not the count: at row 0 with size 1.0 it is round(360 - 1)
     * = 359, so columns run from 0 to 359 and previousColumn and nextColumn wrap between 0 and
     * this value.
     */
    private static int columnCount(int row) {
        return (int) Math.round(360 / tileWidth(row) - 1);
    }

    private static double tileWidth(int row) {
        Double tileSize = ConfigurationUtils.getServerConfigCached().getGeoTileSize();
        return tileSize / Math.cos(Math.toRadians(row * tileSize));
    }

    public static String calculateTileId(double latitude, double longitude) {
        return new GeoTileId(latitude, longitude).toString();
    }

    public static String[] getTileIdsToMonitor(double latitude, double longitude) {
        Double tileSize = ConfigurationUtils.getServerConfigCached().getGeoTileSize();
        // With size 1.0, lastRow = ceil(74.5) = 75; at that row or beyond it, the row further out
        // is left off, so the list holds six ids instead of nine.
        int lastRow = (int) Math.ceil((75 - tileSize / 2) / tileSize);
        List<String> ret = new ArrayList<>(9);
        GeoTileId current = new GeoTileId(latitude, longitude);
        double leftEdge = current.getColumn() * tileWidth(current.getRow()) - 180;
        // The last column ends at 180 because its width need not divide 360 exactly. The centre of
        // the current tile is then used to locate the tiles above and below, because their rows
        // have other column widths.
        double rightEdge = current.getColumn() >= columnCount(current.getRow()) ? 180 : leftEdge + tileWidth(current.getRow());
        double centreLongitude = (leftEdge + rightEdge) / 2;
        GeoTileId north = new GeoTileId(latitude + tileSize, centreLongitude);
        GeoTileId south = new GeoTileId(latitude - tileSize, centreLongitude);

        // Add the south row of tiles
        if (current.getRow() > -lastRow) {
            ret.add(new GeoTileId(previousColumn(south.getColumn(), south.getRow()), south.getRow()).toString());
            ret.add(south.toString());
            ret.add(new GeoTileId(nextColumn(south.getColumn(), south.getRow()), south.getRow()).toString());
        }
        // Add the row containing the current location
        ret.add(new GeoTileId(previousColumn(current.getColumn(), current.getRow()), current.getRow()).toString());
        ret.add(current.toString());
        ret.add(new GeoTileId(nextColumn(current.getColumn(), current.getRow()), current.getRow()).toString());
        // Add the north row of tiles
        if (current.getRow() < lastRow) {
            ret.add(new GeoTileId(previousColumn(north.getColumn(), north.getRow()), north.getRow()).toString());
            ret.add(north.toString());
            ret.add(new GeoTileId(nextColumn(north.getColumn(), north.getRow()), north.getRow()).toString());
        }
        return ret.toArray(new String[ret.size()]);
    }
}
