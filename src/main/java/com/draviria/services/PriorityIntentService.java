/*
 * Runs queued download intents one at a time on a background handler thread, taking the next entry
 * from a static priority queue for each wake-up message. onStart either changes the shared static
 * state (EXIT, PAUSE, RESUME task types) or wraps the intent in a Message, keyed by its URL_TAIL
 * extra in urlMessageMap so a repeated URL is queued once. Each enqueue or resume posts RUNNING
 * wake-ups to ServiceHandler, which checks the state and network, dequeues one entry, passes it to
 * the subclass's onHandleIntent, then sleeps between downloads. The queue and state are static, so
 * they are shared by every instance of every subclass.
 */
package com.draviria.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.badlogic.gdx.utils.ObjectMap;
import com.draviria.receiver.NetworkStatus;

import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;

public abstract class PriorityIntentService extends Service {
    private String mName;

    // Running state of the intent service, updated by the pause, resume and
    // exit requests.
    protected enum ServiceState {
	/**
	 * The numbers double as Message.what codes, so onStart can post or remove messages tagged with
	 * a particular state.
	 */
	EXIT(11), PAUSE(12), RUNNING(13);

	private int val;

	private ServiceState(int value) {
	    val = value;
	}

	private int getValue() {
	    return val;
	}
    }
    
    public static String DOWNLOAD_TASK_TYPE = "downloadTaskType";
    public static final int PRIORITY_ON_DEMAND = 100;
    public static final int PRIORITY_NORMAL = 0;
    public static final String KEY_PRIORITY = "kiwi_intent_priority";
    protected static PriorityBlockingQueue<FifoEntry> priorityMsgQueue = null;
    /**
     * Static and written from both the main thread (onStart, onDestroy) and the handler thread
     * (handleMessage).
     */
    protected static ServiceState state = ServiceState.RUNNING;

    private final int DEFAULT_DOWNLOAD_PAUSE_TIME = 100*6; //600 millis is defaultpausetime between 2 consecutive downloads
    /**
     * Gap slept after each handled intent; handleMessage resets it to 600 after each sleep, so any
     * other value set here lasts for one gap only.
     */
    protected static int pauseTimeInMillis = 600;
    // map is used to make pending url and intent message mapping.
    protected ObjectMap<String, FifoEntry> urlMessageMap;

    /**
     * Sets the state to EXIT so the handler stops processing queued
     * downloads. The service and the pending entries stay. To resume the
     * download back with all pending entries, call
     * resumeDownloadmanager(this.getApplicationContext());
     * 
     * */
    public static void exitDownloadManager() {
	state = ServiceState.EXIT;
    }

    /**
     * Resumes the downloader mechanism
     * 
     * @param ctx
     */
    public static void resumeDownloadmanager(Context ctx) {
	// onStart handles this RESUME-type task by setting the state to RUNNING and posting one
	// wake-up per queued entry.
	DownloadTask dldTask = new DownloadTask(ctx,
		DownloadTask.DownloadTaskType.RESUME);
	ctx.startService(dldTask);
    }

    private boolean mRedelivery;

    protected volatile Looper mServiceLooper;
    protected volatile ServiceHandler mServiceHandler;

    protected boolean networkAvailable = false;
    protected BroadcastReceiver networkChangeListener = null;
    protected IntentFilter networkStateChangedFilter = null;

    private boolean isNetworkAvailable() {
    	ConnectivityManager cm = (ConnectivityManager)getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    	// True only when there is an active network that reports itself connected; no active
    	// network gives false.
    	boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
    	if(isConnected) {
    		return true;
    	} 
    	
    	return false;
    }
    
    private final class ServiceHandler extends Handler {
	public ServiceHandler(Looper looper) {
	    super(looper);
	}

	@Override
	public void handleMessage(Message msg) {

	    // Each wake-up message handles at most one queued entry, so the number of wake-ups sent
	    // decides how many entries get processed.
	    Log.d("DOWNLOADDEBUG",  "handleMessage called " + "intentsInQueue: " + priorityMsgQueue.size() + "state: " + state.name());

	    switch (state) {
	    // Pausing blocks the handler thread for 5 seconds and drops this wake-up; the entry stays
	    // queued until a later wake-up arrives after resume.
	    case PAUSE:
		try {
		    Thread.sleep(5000);
		} catch (InterruptedException e) {
		    e.printStackTrace();
		}
		break;
	    case EXIT:
		// Wake-ups that arrive in EXIT are dropped; the queue keeps its entries for a later
		// resume.
		break;
	    default:
		// A wake-up can outlive its entry (for example after a replaced duplicate), so an empty
		// queue ends the message here instead of blocking in take().
		if(priorityMsgQueue.size() == 0) {
		    break;
		}

		if (!isNetworkAvailable()) {
			// Losing the network stops all processing; nothing here restarts it, so work resumes
			// only after a RESUME task sets RUNNING again.
			state = ServiceState.EXIT;
			Log.d("DOWNLOADDEBUG",  "Network not available " + "intentsInQueue: " + priorityMsgQueue.size() + "state: " + state.name());
		} else {
		    Message processMsg;
		    String fileName;
		    try {
			FifoEntry fifoEntry = priorityMsgQueue.take();
			processMsg = fifoEntry.getEntry();
                                                Intent tempIntent = (Intent) processMsg.obj;
                                                fileName = tempIntent.getStringExtra(DownloadTask.LOCAL_FINAL_FILE_NAME);
                                                if(tempIntent != null) {
						    Log.d("DOWNLOADDEBUG", "dequeued: " + tempIntent.getStringExtra(DownloadTask.LOCAL_FINAL_FILE_NAME)); 
                                                }

			String urlTail = tempIntent.getStringExtra(DownloadTask.URL_TAIL);
			// Dropping the key lets a later intent for the same URL tail be queued again while
			// this one is being handled.
			synchronized (urlMessageMap) {
			    urlMessageMap.remove(urlTail);
			}
		    } catch (Exception e) {
			// Any failure while dequeuing abandons this wake-up without calling onHandleIntent.
			break;
		    }
		    onHandleIntent((Intent) processMsg.obj);
		    Log.d("DOWNLOADDEBUG",  "handle intent called for fileName: " + fileName + " time: " + System.currentTimeMillis());
		    // The Message came from obtainMessage, so recycling returns it to the pool once the
		    // intent has been handled.
		    processMsg.recycle();

		    try {
			Thread.sleep(pauseTimeInMillis);
		    } catch (InterruptedException e) {
			e.printStackTrace();
		    }
		    pauseTimeInMillis = DEFAULT_DOWNLOAD_PAUSE_TIME;
		}

		break;
	    }
	}
    }

    /**
     * Creates an IntentService. Invoked by your subclass's constructor.
     * 
     * @param name
     *            Used to name the worker thread, important only for debugging.
     */
    public PriorityIntentService(String name) {
	super();
	mName = name;

    }

    public void setIntentRedelivery(boolean enabled) {
	mRedelivery = enabled;
    }

    @Override
    public void onCreate() {
	super.onCreate();
	// onHandleIntent and the sleeps between downloads run on this thread, so they never block the
	// main thread.
	HandlerThread thread = new HandlerThread("IntentService[" + mName + "]");
	thread.start();
	state = ServiceState.RUNNING;

	// The static queue is created once and kept across service instances, so entries queued before
	// an exit stay available; 100 is only its initial capacity.
	if (priorityMsgQueue == null) {
	    priorityMsgQueue = new PriorityBlockingQueue<FifoEntry>(PRIORITY_ON_DEMAND);
	}
	urlMessageMap = new ObjectMap<String, FifoEntry>();
	mServiceLooper = thread.getLooper();
	mServiceHandler = new ServiceHandler(mServiceLooper);
	
	networkStateChangedFilter = new IntentFilter();
	networkStateChangedFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);	
	networkChangeListener = new NetworkStatus();
	this.registerReceiver(networkChangeListener, networkStateChangedFilter);
    }

    @Override
    public void onStart(Intent intent, int startId) {

	if (priorityMsgQueue == null) {
	    priorityMsgQueue = new PriorityBlockingQueue<FifoEntry>(PRIORITY_ON_DEMAND);
	}

	// Control task types change the state instead of being queued as downloads.
	if (isIntentType(intent, DownloadTask.DownloadTaskType.EXIT)) {

	    Log.d("DOWNLOADDEBUG", "Service exit called ..... ");
	    Message tempMsg = mServiceHandler.obtainMessage();
	    tempMsg.what = ServiceState.EXIT.getValue(); 
		state = ServiceState.EXIT;
		// Going to the front puts the EXIT message ahead of pending wake-ups; because the state is
		// already EXIT, those wake-ups are then dropped as they arrive.
		mServiceHandler.sendMessageAtFrontOfQueue(tempMsg);
	} else if (isIntentType(intent, DownloadTask.DownloadTaskType.PAUSE)) {
	    Log.d("DOWNLOADDEBUG", "Service pause called ..... " );
	    state = ServiceState.PAUSE;

	} else if (isIntentType(intent, DownloadTask.DownloadTaskType.RESUME)) {
	    Log.d("DOWNLOADDEBUG", "Service resume called ..... ");
	    state = ServiceState.RUNNING;
	    
		// Clears leftover control messages so they cannot be handled after the state has returned
		// to RUNNING.
		mServiceHandler.removeMessages(ServiceState.EXIT.getValue());
		mServiceHandler.removeMessages(ServiceState.PAUSE.getValue());
		
		//This way the service handler will again be woken up to start downloading
		// from queue
		for (int i=0; i<priorityMsgQueue.size();i++)
			mServiceHandler.sendEmptyMessage(ServiceState.RUNNING.getValue());
		
	} else {
	    // Other than DownloadManager events we will add the events to
	    // priority queue
	    Message msg = mServiceHandler.obtainMessage();
	    // arg1 keeps the start id and arg2 the priority; arg2 is what the duplicate check below
	    // compares.
	    msg.arg1 = startId;
	    msg.obj = intent;

	    // extract priority
	    try {
		msg.arg2 = intent.getExtras().getInt(KEY_PRIORITY);
	    } catch(Exception e) {
		// Extras that are null throw here and fall back to PRIORITY_NORMAL; a missing key already
		// reads as 0 from getInt, so both cases give priority 0.
		msg.arg2 = PRIORITY_NORMAL;
	    }

	    intent.getStringExtra(DownloadTask.LOCAL_FINAL_FILE_NAME);
	    String urltail = intent.getStringExtra(DownloadTask.URL_TAIL); 
	    Log.d("DOWNLOADDEBUG", "New intent for urlTail " +urltail+ " priority" + msg.arg2);
	    FifoEntry fifoEntry = new FifoEntry(msg);
	    synchronized (urlMessageMap) {
	    // Duplicates are found by URL tail; the lock keeps onStart and the handler thread from
	    // changing the map at the same time.
	    FifoEntry oldFifoEntry = urlMessageMap.get(urltail);

	    if(oldFifoEntry == null) {
		Log.d("DOWNLOADDEBUG", "enqueued urlTail " +urltail);
		
        priorityMsgQueue.put(fifoEntry);
        urlMessageMap.put(urltail, fifoEntry);

    		mServiceHandler.sendEmptyMessage(ServiceState.RUNNING.getValue());
            }else {
		Log.d("DOWNLOADDEBUG", "Already present "+ urltail +" urltail.");
		// A repeat replaces the queued entry only if its priority is strictly higher, e.g. old 0
		// and new 100 (PRIORITY_ON_DEMAND); an equal or lower repeat is dropped without being
		// queued.
		if(oldFifoEntry.getEntry().arg2 < msg.arg2) {
		    Log.d("DOWNLOADDEBUG", "Reshuffling the queue as priority is more");
		    priorityMsgQueue.remove(oldFifoEntry);
		    urlMessageMap.remove(urltail);
		    priorityMsgQueue.put(fifoEntry);
		    urlMessageMap.put(urltail, fifoEntry);
		    mServiceHandler.sendEmptyMessage(ServiceState.RUNNING.getValue());		
		}
	    }
	    }
	}
    }

    public static void printMsgQueue() {
	Log.d("DOWNLOADDEBUG", "Size of queue : " + priorityMsgQueue.size());
	Iterator<FifoEntry> itr = priorityMsgQueue.iterator();
	while(itr.hasNext()) {
	    FifoEntry entry = itr.next();
	    Message msg = entry.getEntry();
	    Intent intent = (Intent) msg.obj;
	    String urlTail = intent.getStringExtra(DownloadTask.URL_TAIL);
	    Log.d("DOWNLOADDEBUG", "urlTail: " + urlTail + " priority: " + msg.arg2);
	}
    }

    protected boolean isIntentType(Intent intent, DownloadTask.DownloadTaskType eventType) {
        String downloadTaskType = intent.getExtras().getString(DOWNLOAD_TASK_TYPE);
        // Matches the DOWNLOAD_TASK_TYPE extra against eventType.toString(); intents without this
        // extra cannot be classified here.
        return downloadTaskType.equals(eventType.toString());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
	onStart(intent, startId);
	// With redelivery on, the system restarts the service with the last intent after its process
	// is killed; otherwise it is not restarted.
	return mRedelivery ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
	// clean the queue
	Log.d("DOWNLOADDEBUG", "destroy called for intentservice");
	// The state is static, so it is reset here to keep a later instance from starting paused or
	// exited.
	state = ServiceState.RUNNING;
	Iterator<FifoEntry> itr = priorityMsgQueue.iterator();
	while(itr.hasNext()) {
	    FifoEntry fifoEntry = itr.next();
	    Message msg = fifoEntry.getEntry();
	    // Queued messages are recycled before clearing, since the handler will never take them.
	    msg.recycle();
	}

	priorityMsgQueue.clear();
	mServiceLooper.quit();
	this.unregisterReceiver(networkChangeListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
	return null;
    }

    protected abstract void onHandleIntent(Intent intent);

    private static final class MsgComparator implements Comparator<Message> {
	@Override
	public int compare(Message lhs, Message rhs) {
	    // Higher arg2 sorts first: lhs 0 and rhs 100 gives 100, so lhs comes after rhs.
	    return (rhs.arg2 - lhs.arg2);
	}
    }
}
