/*
 * Payment layer that keeps named payment systems and purchase requests and runs them on an Android
 * Handler. Systems must be registered through addSystem before load reads the XML config. The
 * config sets system attributes and builds one request per payment entry through each system's
 * builder. tryBuy queues a request by name and postResponse queues a response. Each process call
 * moves at most one of each onto the handler, so the caller must keep calling it. Activity
 * lifecycle calls are stored or forwarded to every registered system.
 */
package ru.norrivik.payment;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ru.norrivik.payment.interfaces.IActivityStateListener;
import ru.norrivik.payment.interfaces.IRequest;
import ru.norrivik.payment.interfaces.IRequestBuilder;
import ru.norrivik.payment.interfaces.IRequestFilter;
import ru.norrivik.payment.interfaces.IResponse;
import ru.norrivik.payment.interfaces.ISystem;

public class PaymentManager implements IActivityStateListener
{
	
    /**
     * Created lazily by the first getInstance call and shared by every static entry point.
     */
    private static PaymentManager inst;

    public static PaymentManager getInstance()
    {
        if (inst == null) inst = new PaymentManager();
        return inst;
    }
    
    public static void tryBuy(String name)
	{
    	Log.d("payment", "Try buy: " + name);
        // An unknown name makes getRequest return null, and postRequest then drops it, so the
        // purchase is only logged.
        getInstance().postRequest(getInstance().getRequest(name));
	}
    
    public static void tryProcess()
    {
    	getInstance().process();
    }

    private Context context;
    private Handler handler;
    /**
     * Both queues are guarded by locking on themselves, because producers and process may run on
     * different threads.
     */
    private Queue<IRequest> requests = new LinkedList<IRequest>();
    private Queue<IResponse> responses = new LinkedList<IResponse>();
    /**
     * Keyed by name, so a second request or system with the same name replaces the first.
     */
    private Map<String, IRequest> requestsList = new HashMap<String, IRequest>();
    private Map<String, ISystem> systemsList = new HashMap<String, ISystem>();
    
    private PaymentManager()
    {
    }
    
    /**
     * Each call takes at most one request and one response, so three queued requests need three
     * calls. handler is set only in onCreate, so onCreate must run before anything queued is
     * processed.
     */
    public void process()
    {
    	synchronized (requests)
        {
   			IRequest req = requests.poll();
   			if (req != null) handler.post(req);
        }
    
    	synchronized (responses)
        { 
    		IResponse resp = responses.poll();
        	if (resp != null) handler.post(resp);
        }
    }
    
    private void postRequest(IRequest request)
    {
    	Log.d("payment", "Post request: " + request);
        if (request != null) synchronized (requests)
        {
        	requests.add(request);
        }
    }
    
    private void addRequest(IRequest request)
    {
        requestsList.put(request.getName(), request);
    }

    public void postResponse(IResponse response)
    {
        if (response != null) synchronized (responses)
        {
        	responses.add(response);
        }
    }
    
    public IRequest getRequest(final String name)
    {
        return requestsList.get(name);
    }
 
    public IRequest getRequest(IRequestFilter filter)
    {
        for (IRequest request: requestsList.values())
        {
            if (filter.accept(request)) return request;
        }
        return null;
    }
    
    public void addSystem(ISystem system)
    {
        systemsList.put(system.getName(), system);
    }
    
    private ISystem getSystem(String name)
    {
        return systemsList.get(name);
    }

    /**
     * Each child element's tag must match a registered system name, and its non-empty name
     * attribute names the request. Text nodes have no attributes and are skipped. For <shop
     * name="gold" sku="x"/>, system shop's builder gets set("name","gold") and set("sku","x"),
     * then createRequest.
     */
    private void loadPayments(Node payments)
    {
    	NodeList pn = payments.getChildNodes();
        for (int i=0; i< pn.getLength(); i++)
        {
            Node p = pn.item(i);
            NamedNodeMap map = p.getAttributes();
            if (map == null) continue;

            Node mapNameAttr = map.getNamedItem("name");
            if (mapNameAttr == null) continue;

            String mapName = mapNameAttr.getNodeValue();
            String systemName = p.getNodeName();
            if (mapName == null || mapName.length() == 0
                || systemName == null || systemName.length() == 0) continue;
                
            ISystem system = getSystem(systemName);
            if (system == null) continue;

            IRequestBuilder builder = system.getRequestBuilder();
            if (builder == null) continue;

            for (int j=0; j<map.getLength(); j++)
            {
            	Node a = map.item(j);
                builder.set(a.getNodeName(), a.getNodeValue());
            }

            // The request is stored under its own getName(), not under the XML name attribute.
            addRequest(builder.createRequest());
        }
    }

    /**
     * Each child element whose tag matches a registered system passes all its attributes to
     * system.set. Tags of unregistered systems are ignored.
     */
    private void loadSystems(Node systems)
    {
        NodeList pn = systems.getChildNodes();
        for (int i=0; i< pn.getLength(); i++)
        {
            Node p = pn.item(i);
            NamedNodeMap map = p.getAttributes();
            if (map == null) continue;

            String systemName = p.getNodeName();
            if (systemName == null || systemName.length() == 0) continue;

            ISystem system = getSystem(systemName);
            if (system == null) continue;

            for (int j=0; j< map.getLength(); j++)
            {
                Node a = map.item(j);
                system.set(a.getNodeName(), a.getNodeValue());
            }
        }
    }

    public void load(InputStream xml_stream)
    {
    	    DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
    	    try 
    	    {
    	    	// do not resolve external entities
    	    	try
    	    	{
    	    		domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    	    		domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    	    	}
    	    	catch (ParserConfigurationException unsupported)
    	    	{
    	    		// the parser does not support these features
    	    	}
    	    	DocumentBuilder builder = domFactory.newDocumentBuilder();
    	        Document dom = builder.parse(xml_stream);
    	        Element root = dom.getDocumentElement();
    	        NodeList children = root.getChildNodes();
    	        for (int i=0; i< children.getLength(); i++)
    	        {
    	            Node node = children.item(i);
    	            
    	            // Sections run in document order, so a systems block after payments configures
    	            // systems only after their requests have been built.
    	            if (node.getNodeName().equals("payments")) loadPayments(node);
    	            else if (node.getNodeName().equals("systems")) loadSystems(node);
    	           
    	        }
    	        
    	    } 
    	    catch (Exception ex) 
    	    {
    	    	// Any parse or build failure ends loading here, and requests and settings added
    	    	// before the failure stay registered.
    	    	Error.processException(null, ex);
    	    }
    }
    
	@Override
	public void onCreate(Context context, Handler handler) 
	{
		   // context and handler are stored before systems are notified, so process can post once
		   // creation has finished.
		   this.context = context;
		   this.handler = handler;
		   for (ISystem sys : systemsList.values()) sys.onCreate(context, handler);
	}

	@Override
	public void onDestroy(Context context, Handler handler) 
	{
		// Each remaining lifecycle method forwards the event unchanged to every registered system,
		// in map iteration order.
		for (ISystem sys : systemsList.values()) sys.onDestroy(context, handler);
	}

	@Override
	public void onStart(Context context, Handler handler) 
	{
		for (ISystem sys : systemsList.values()) sys.onStart(context, handler);
	}

	@Override
	public void onStop(Context context, Handler handler) 
	{
		for (ISystem sys : systemsList.values()) sys.onStop(context, handler);
	}

	@Override
	public void onPause(Context context, Handler handler) 
	{
		for (ISystem sys : systemsList.values()) sys.onPause(context, handler);
	}

	@Override
	public void onResume(Context context, Handler handler) 
	{
		for (ISystem sys : systemsList.values()) sys.onResume(context, handler);
	}
}
