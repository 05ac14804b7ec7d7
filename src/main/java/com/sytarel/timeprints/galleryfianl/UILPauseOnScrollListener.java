/*
 * Passes both pause flags to PauseOnScrollListener and overrides pause and resume with empty
 * bodies.
 */
package com.sytarel.timeprints.galleryfianl;

public class UILPauseOnScrollListener extends PauseOnScrollListener{

	public UILPauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
		super(pauseOnScroll, pauseOnFling);
	}

	@Override
	public void pause() {

	}


	@Override
	public void resume() {

	}
}
