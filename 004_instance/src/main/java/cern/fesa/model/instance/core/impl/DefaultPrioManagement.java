/*
 * Keeps three ordered lists of Thread entries, for concurrency layers, common event sources and
 * common management threads, and writes them as one deploy-unit XML fragment. The add and remove
 * methods change these lists, and the getters return the same list objects. Anything added or
 * removed by either route shows up in the next toXMLString call. Duplicate entries are allowed and
 * are each written out.
 */
package cern.fesa.model.instance.core.impl;

import cern.fesa.model.instance.core.PrioManagement;
import cern.fesa.model.instance.util.Thread;
import cern.fesa.model.instance.util.impl.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Default implementation of the PrioManagement interface which provides 
 * a collection of <code>Threads</code> elements for each of the 
 * concurrency layers, common event sources and common management threads 
 * 
 */

public class DefaultPrioManagement implements PrioManagement {

	/**List of the concurrency layers threads */
	private List<Thread> concurrencyLayersThreads;

	/**List of the common event sources threads*/
	private List<Thread> commonEventSourcesThreads;

	/**List with the common management thread*/
	private List<Thread> commonManagementThreads;
	
	/**
	 * Constructor that initializes the inner lists of threads
	 */
	public DefaultPrioManagement(){
		// The lists are created here, so the getters never return null and toXMLString can call
		// isEmpty without a null check.
		concurrencyLayersThreads = new ArrayList<Thread>();
		commonEventSourcesThreads = new ArrayList<Thread>();
		commonManagementThreads = new ArrayList<Thread>();
	}
	
    /**
     * Returns the live list, not a copy, so adding to it has the same effect as calling
     * addConcurrencyLayerThread.
     */
    public Collection<Thread> getConcurrencyLayerThreads() {
		return concurrencyLayersThreads;
	}

	public Collection<Thread> getCommonEventSourceThreads() {
		return commonEventSourcesThreads;
	}

	public Collection<Thread> getCommonManagementThreads() {
		return commonManagementThreads;
	}
	
	public void addConcurrencyLayerThread(Thread concurrencyLayerThread) {
		concurrencyLayersThreads.add(concurrencyLayerThread);
	}

	public void removeConcurrencyLayerThread(Thread concurrencyLayerThread) {
		// List.remove(Object) drops only the first equal entry, and does nothing if there is none.
		concurrencyLayersThreads.remove(concurrencyLayerThread);
	}

	public void addCommonEventSourceThread(Thread commonEventSourcesThread) {
		commonEventSourcesThreads.add(commonEventSourcesThread);
	}
	
	public void removeCommonEventSourceThread(Thread commonEventSourcesThread) {
		commonEventSourcesThreads.remove(commonEventSourcesThread);
	}
	
	public void addCommonManagementThread(Thread commonManagementThread) {
		commonManagementThreads.add(commonManagementThread);
	}
	
	public void removeCommonManagementThread(Thread commonManagementThread) {
		commonManagementThreads.remove(commonManagementThread);
	}

	public String toXMLString() {
		// With all three lists empty, a self-closing deploy-unit element is returned in place of
		// an empty open and close pair.
		if (getCommonEventSourceThreads().isEmpty() && getCommonManagementThreads().isEmpty() && 
				getConcurrencyLayerThreads().isEmpty()){
			return StringUtils.nbsp(8) + "<deploy-unit/>\n"; 
		}
		StringBuilder sb = new StringBuilder(StringUtils.nbsp(8)+"<deploy-unit>\n");
		
		//add common event sources
		if (!getCommonEventSourceThreads().isEmpty()){
			// A group is written only when its list is non-empty. The order is fixed: event
			// sources, then management threads, then concurrency layers. For example, a single
			// management thread yields a deploy-unit holding just common-management-threads.
			sb.append(StringUtils.nbsp(12) + "<common-event-sources>\n");
			for (Thread t : getCommonEventSourceThreads() ){
				// Each thread writes itself at indent 16, one level inside its group tag at indent
				// 12.
				sb.append(t.toXMLString(16));
			}
			sb.append(StringUtils.nbsp(12)+"</common-event-sources>\n");
		}
		
		//add common management threads
		if (!getCommonManagementThreads().isEmpty()){
			sb.append(StringUtils.nbsp(12) + "<common-management-threads>\n");
			for (Thread t : getCommonManagementThreads() ){
				sb.append(t.toXMLString(16));
			}
			sb.append(StringUtils.nbsp(12)+"</common-management-threads>\n");
		}

		//concurrency layers
		if (!getConcurrencyLayerThreads().isEmpty()){
			sb.append(StringUtils.nbsp(12) + "<concurrency-layers>\n");
			for (Thread t : getConcurrencyLayerThreads() ){
				sb.append(t.toXMLString(16));
			}
			sb.append(StringUtils.nbsp(12)+"</concurrency-layers>\n");
		}
		
		sb.append(StringUtils.nbsp(8)+"</deploy-unit>\n");
		
		return sb.toString();
	}

}
