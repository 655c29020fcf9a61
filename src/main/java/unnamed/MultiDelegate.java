/*
 * Implements many unrelated callback and provider interfaces in one class, and each method casts
 * the single delegate field to the type it needs, so only the methods matching the delegate's
 * actual type can run without a ClassCastException. The int constructor picks the delegate by
 * kind: 11 makes a PendingTask, 23 an Ean13Encoder, 12 and 22 leave it null, and any other kind
 * chooses a compat implementation by SDK level. Static helpers read manifest meta-data, wrap
 * accessibility collection item info and keep one shared TypefaceLoader-backed instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Serves several callback and provider roles; the type of the wrapped delegate decides which methods apply.
 */

public final class MultiDelegate implements MenuCallback, InsetsListener, ImageTransform, BarcodeWriter, KeyResolver, ResultCallback, ObjectFactory, InstanceProvider, TaskCallback {
	public Object delegate;

	public MultiDelegate(int kind){
		switch (kind){default:
			if(Build.VERSION.SDK_INT>=30){
				delegate=new CompatImplApi30();
			}else if(Build.VERSION.SDK_INT>=29){
				delegate=new CompatImplApi29();
			}else{
				delegate=new CompatImplBase();
			}
				break;
			case 11:delegate=new PendingTask();
				break;
			case 23:delegate=new Ean13Encoder(0);
				break;
			case 12:delegate=null;
				break;
			// Kind 22 leaves delegate at its default null, the same outcome as kind 12.
			case 22:break;
		}
	}
	public MultiDelegate(Object delegate) {this.delegate = delegate;}

	public MultiDelegate() {}

	/**
	 * Gets the local testing directory from meta-data in the application manifest.
	 *
	 * @param applicationContext The application context to be used to find the local testing directory.
	 * @return The local testing directory name
	 */
	public static String getLocalTestingDir(final Context applicationContext) {
		try {
			final PackageManager pm = applicationContext.getPackageManager();
			final ApplicationInfo app = pm.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
			final Bundle bundle = app.metaData;
			// A manifest without meta-data yields null, and so does a package name the package
			// manager cannot find.
			if (bundle == null) return null;
			return bundle.getString("local_testing_dir");
		} catch (final PackageManager.NameNotFoundException e) { }
		return null;
	}

	public static MultiDelegate collectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
		// The heading flag passed to obtain is always false; only the selected state comes from
		// the caller.
		return new MultiDelegate(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
	}

	/**
	 * Reads secret bytes from the SecretSource delegate and wraps them first in a SecretHolder,
	 * then in a SecretHandle.
	 */
	@Override public Object create() {
		SecretSource source = (SecretSource)delegate;
		SecretBytes secret = NavigationHelper.readSecret(source);
		SecretHolder holder=new SecretHolder(secret);
		return new SecretHandle(holder);
	}

	@Override public Object apply(Object input) {
		try {
			ImageFrame frame = (ImageFrame) input;
			FrameProcessor processor = (FrameProcessor) delegate;
			ProcessRequest request = new ProcessRequest(1, 1, new FrameInput(frame));
			try {
				if (false) {
					throw (ExecutionException) null;
				}
				if (false) {
					throw (InterruptedException) null;
				}
				// Submits a ProcessTask of kind 6 for the FrameProcessor delegate and blocks on
				// its future until the task finishes.
				ToolbarActionBar$$ExternalSyntheticThrowCCEIfNotNull0.m(NavigationHelper.submit(new ProcessTask(6, processor, request)).future.get());
			} catch (ExecutionException | InterruptedException e) {
				// Execution and interrupt failures become an ImageProcessingError that keeps the
				// underlying cause when there is one.
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				throw new ImageProcessingError(0, "Failed to invoke ImageProcessor.", cause);
			}
			throw null;
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves the method unwrapped through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	@Override public BitGrid encode(String contents, int format, int width, int height, Map hints) {
		// Only format 15 is accepted; any other value is rejected with its name from
		// BarcodeFormats in the message.
		if (format != 15) {
			throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(BarcodeFormats.nameOf(format)));
		}
		// UPC-A is encoded as EAN-13 with a leading zero
		return ((Ean13Encoder) delegate).encode("0".concat(String.valueOf(contents)), 8, width, height, hints);
	}

	@Override public boolean onMenuItemSelected(MenuModel d4, MenuItem item) {
		return false;
	}

	/**
	 * Creates the shared TypefaceLoader if needed and then the shared instance wrapping it on the
	 * first call, and returns that same instance afterwards.
	 */
	public static MultiDelegate getInstance() {
		if(instance==null) {
			if(TypefaceLoader.instance==null) {
				TypefaceLoader.instance=new TypefaceLoader();
			}
			instance =new MultiDelegate(TypefaceLoader.instance );
		}
		return instance;
	}
	public static MultiDelegate instance;

	public Typeface createTypeface(String family, int style, AssetManager assetManager) {
		TypefaceLoader s= (TypefaceLoader)delegate;
		FontStyle k=new FontStyle();
		// A style of -1 counts as 0; bit 1 picks weight 700 over 400 and bit 2 sets italic, so
		// style 3 gives italic weight 700.
		if(style==-1){
			style=0;
		}
		k.italic=(style&2)!=0;int weight=(style&1)!=0?700:400;
		k.weight=weight;
		Typeface typeface= s.load( family,k,assetManager);
		return typeface;
	}


	/**
	 * Reads the stored Long for workSpecId (0 when none), writes back a PreferenceEntry with the
	 * next value and returns the value read; stored 5 returns 5 and saves 6, while
	 * Integer.MAX_VALUE saves 0, and j() runs in finally even if a step throws.
	 */
	public int nextSequenceId(String workSpecId) {
		((WorkDatabase)delegate).c();
		int SIZE;try{Long p =((WorkDatabase)delegate).q().t(workSpecId);
			if(p!=null){SIZE=p.intValue();}else SIZE=0;
			int next=SIZE!= Integer.MAX_VALUE?SIZE+1:0;
			((WorkDatabase)delegate).q().u(new PreferenceEntry(workSpecId,next));
			((WorkDatabase)delegate).n();}finally{((WorkDatabase)delegate).j();
				}return SIZE;
	}

	public void setException(Exception e) {

		PendingTask p=(PendingTask)delegate;
		// Under the task's lock the first completion records the exception, wakes threads waiting
		// on the lock and notifies listeners; any later call finds complete set and throws
		// IllegalStateException.
		synchronized (p.lock){
				if(!p.complete){p.complete=true;
					p.exception=e;p.lock.notifyAll();p.notifyListeners();return;}}
		throw new IllegalStateException("Cannot set the error on a completed task.");}


	@Override public void onMenuModeChange(MenuModel menu) {
		// With the overflow showing, panel 108 is reported closed; otherwise it is reported opened
		// only when onPreparePanel for panel 0 accepts the menu.
		if(((ToolbarHost)delegate).toolbarWrapper.toolbar.isOverflowShowing()){
			((ToolbarHost)delegate).windowCallback.onPanelClosed(108,menu);
		}else if(((ToolbarHost)delegate).windowCallback.onPreparePanel(0
				,null,menu)){((ToolbarHost)delegate).windowCallback.onMenuOpened(108,menu);
		}

	}

	@Override public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
		SheetDialog b=(SheetDialog)delegate;
		EdgeCallback previous=b.edgeCallback;
		// Drops the previous EdgeCallback from the behavior's W list, then builds one for the
		// sheet and the current insets, bound to the dialog's window; the contains check keeps W
		// free of duplicates, and the insets are returned unchanged.
		if(previous!=null){b.behavior.W.remove(previous);}
		b.edgeCallback=new EdgeCallback(b.sheet,insets);
		b.edgeCallback.setWindow(b.getWindow());
		SheetDialog bd=(SheetDialog)delegate;
		BottomSheetBehavior bs=bd.behavior;
		EdgeCallback d=bd.edgeCallback;
		ArrayList list=bs.W;
		if(!list.contains(d)){list.add(d);}
		return insets;
	}

	@Override
	public Object get() {
		Context appContext = ((ContextModuleProvider)delegate).module.context;
		if (appContext == null) {
			// A null application context is rejected; otherwise it is returned wrapped with its
			// own package name.
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return new PackageContext(appContext,appContext.getPackageName());
	}

	@Override
	public void onFailure(Throwable t) {
		((SessionEntry)delegate).close();
		SessionRepository repository=((SessionEntry)delegate).repository;SessionEntry failed=(SessionEntry)delegate;
		// close the sessions registered before the failed one
		for(SessionEntry entry:(ArrayList<SessionEntry>)repository.snapshot()){
			if(entry == failed) {
				break;
			}
			entry.close();
		}
		synchronized (repository.lock) {
			repository.pending.remove(failed);
		}
	}

	@Override
	public void onSuccess(Object result) {
	}

	@Override
	public Object resolve(LookupKey config) {
		return ((ResolverHost)delegate).resolver.lookup(config);
	}

	/**
	 * The unchecked cast to T lets a checked Throwable leave without a throws clause, and the
	 * RuntimeException return type lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
