/*
 * Presents one CursorWindow as a read-only Cursor. A position field selects the row, and each
 * typed getter reads that row and the given column straight from the window. Move methods keep
 * position between 0 and rowCount - 1, where rowCount is captured once at construction. Observers,
 * notification setup, extras, column metadata, lifecycle calls and the before-first and after-last
 * checks throw UnsupportedOperationException, so callers can only navigate and read values by
 * column index.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

public final class CursorWindowCursor implements Cursor {
  public final CursorWindow window;
  /**
   * Row count read once from the window and used as the bound for every move method; getCount asks
   * the window again instead.
   */
  public final int rowCount;
  /**
   * Current row. It starts at 0 rather than before the first row, so getters work without a prior
   * move.
   */
  public int position;

  public CursorWindowCursor(CursorWindow window) {
    this.window = window;
    this.rowCount = window.getNumRows();
  }

  @Override
  public void registerContentObserver(ContentObserver contentObserver) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void unregisterContentObserver(ContentObserver contentObserver) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void registerDataSetObserver(DataSetObserver dataSetObserver) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setNotificationUri(ContentResolver cr, Uri changesUri) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Uri getNotificationUri() {
    // Returns null instead of throwing, unlike the other notification methods.
    return null;
  }

  @Override
  public boolean getWantsAllOnMoveCalls() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setExtras(Bundle extras) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle getExtras() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Bundle respond(Bundle extras) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getCount() {
    return window.getNumRows();
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public boolean move(int offset) {
    // Relative move checked by moveToPosition. For example, at position 3 with 5 rows, move(2)
    // targets 5, returns false and leaves position at 3.
    return this.moveToPosition(position + offset);
  }

  @Override
  public boolean moveToPosition(int position) {
    // An out-of-range target leaves the position unchanged rather than parking it before or after
    // the rows.
    if (position >= 0 && position < rowCount) {
      this.position = position;
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean moveToFirst() {
    // Position is reset to 0 even when the window is empty; the return value then reports false.
    this.position = 0;
    return rowCount > 0;
  }

  @Override
  public boolean moveToLast() {
    if (rowCount > 0) {
      position = rowCount - 1;
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean moveToNext() {
    // Stops at the last row: with 3 rows, position 2 gives false and stays at 2. An empty window
    // gives rowCount - 1 = -1, so this also returns false.
    if (position < rowCount - 1) {
      position++;
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean moveToPrevious() {
    // Stops at row 0 rather than moving before the first row.
    if (position > 0) {
      position--;
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isFirst() {
    return position == 0;
  }

  @Override
  public boolean isLast() {
    // With an empty window rowCount - 1 is -1, so this is false even at the starting position 0.
    return position == rowCount - 1;
  }

  @Override
  public boolean isBeforeFirst() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isAfterLast() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getColumnCount() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getColumnIndex(String columnName) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getColumnIndexOrThrow(String columnName) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getColumnName(int columnIndex) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String[] getColumnNames() {
    throw new UnsupportedOperationException();
  }

  @Override
  public byte[] getBlob(int columnIndex) {
    // All value getters read the current row; the column index is passed to the window unchecked.
    return window.getBlob(position, columnIndex);
  }

  @Override
  public double getDouble(int columnIndex) {
    return window.getDouble(position, columnIndex);
  }

  @Override
  public float getFloat(int columnIndex) {
    return window.getFloat(position, columnIndex);
  }

  @Override
  public int getInt(int columnIndex) {
    return window.getInt(position, columnIndex);
  }

  @Override
  public long getLong(int columnIndex) {
    return window.getLong(position, columnIndex);
  }

  @Override
  public short getShort(int columnIndex) {
    return window.getShort(position, columnIndex);
  }

  @Override
  public String getString(int columnIndex) {
    return window.getString(position, columnIndex);
  }

  @Override
  public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int getType(int columnIndex) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isNull(int columnIndex) {
    return window.isNull(position, columnIndex);
  }

  @Override
  public void deactivate() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean requery() {
    throw new UnsupportedOperationException();
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isClosed() {
    throw new UnsupportedOperationException();
  }
}
