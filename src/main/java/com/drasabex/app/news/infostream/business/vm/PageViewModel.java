/*
 * Holds a section id and config data as LiveData; sectionText maps sectionId lazily, so an id of 3
 * would make an observer see "Hello world from section: 3".
 */
package com.drasabex.app.news.infostream.business.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.drasabex.app.news.infostream.model.entity.Config;

public class PageViewModel extends ViewModel {

  private MutableLiveData<Integer> sectionId = new MutableLiveData<>();
  private MutableLiveData<Config.Data> configData = new MutableLiveData<>();
  private LiveData<String> sectionText =
      Transformations.map(
          sectionId,
          section -> "Hello world from section: " + section);

}
