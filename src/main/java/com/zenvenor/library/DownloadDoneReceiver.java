/*
 * Reacts to a finished download by looking it up with the id carried in the broadcast. Only when
 * that row exists and its status is successful does it open the file with an ACTION_VIEW intent,
 * whose type comes from the file's extension. The cursor is closed on every path, the early return
 * included.
 */
package com.zenvenor.library;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.webkit.MimeTypeMap;

public class DownloadDoneReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
		try
		{
			// A failed or unknown download opens nothing.
			if (!cursor.moveToFirst()
					|| cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL)
			{
				return;
			}
			String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
			// The MIME type comes from the extension of the local URI, so a .apk file maps to the
			// package-archive type the installer handles; an unknown extension gives null.
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(localUri));

			// An APK goes to the installer, any other file to the app that shows its type.
			Intent view = new Intent(Intent.ACTION_VIEW);
			view.setDataAndType(manager.getUriForDownloadedFile(id), type);
			// NEW_TASK is needed because a receiver's context is not an activity, and the read
			// grant lets the chosen app open the content URI.
			view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(view);
		}
		finally
		{
			cursor.close();
		}
	}
}
