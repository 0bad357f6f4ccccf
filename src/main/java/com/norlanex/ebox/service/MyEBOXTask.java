/*
 * Runs a subclass's buildEvent against the MyEBOXDataManager from ServiceLocator and posts the
 * result on EboxEventBus. There is no null check, so buildEvent must return an event, since run
 * calls getClass on it.
 */
package com.norlanex.ebox.service;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.repository.MyEBOXDataManager;

public abstract class MyEBOXTask extends TaskRunnable {
    
    protected abstract BaseEvent buildEvent(MyEBOXDataManager dataManagerService);


    @Override
    public void run() {
        
        ServiceLocator locatorSingleton = ServiceLocator.getServiceLocator();

        BaseEvent event = buildEvent(locatorSingleton.getMyEBOXDataManagerService());
        String name = event.getClass().getName();
        boolean valid = event.isValid();
        EboxEventBus.postEvent(event); 
    }
}
