package com.zenvenor.library;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Opens a GL surface once to read the GPU's extension string, which MainActivity finds in prefs
 * "GPUinfo" under "EXTENSIONS" on later starts.
 */
public class RendererLoader extends Activity implements GLSurfaceView.Renderer
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		GLSurfaceView view = new GLSurfaceView(this);
		view.setRenderer(this);
		setContentView(view);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// Runs on the GL thread.
		String extensions = gl.glGetString(GL10.GL_EXTENSIONS);
		getSharedPreferences("GPUinfo", Context.MODE_PRIVATE).edit().putString("EXTENSIONS", extensions).commit();

		runOnUiThread(new Runnable()
		{
			public void run()
			{
				finish();
			}
		});
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
	}
}
