/*
 * Builds a randomised Catmull-Rom spline between a start and an end point and samples it as 2D
 * points. getPointsOnCatmullSplinePath creates a fresh spline, lets setControlPoints fill it, and
 * then samples it. setControlPoints adds the start, then evenly spaced interior points pushed off
 * the straight line by a fixed offset to a random side, then the end. Setters must run before
 * generation. getControlPointsOfPath reads back the spline from the most recent generation.
 */
package com.draviria.animaltown.feature.trailsweeper;

import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.draviria.core.assets.AssetConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TrailCurveGenerator {
	
	private int numberOfControlPoints;
	private Vector3 catmullInitialPoint = new Vector3(0, 0, 0);
	private Vector3 catmullFinalPoint = new Vector3(5, 5, 0);
	private Vector3 startPoint = new Vector3(0, 0, 0);
	private Vector3 endPoint = new Vector3(5, 5, 0);
	private float maxDistfromLine = AssetConfig.scale(1);
	private float minDistanceBetweenNodes = AssetConfig.scale(4);
	private float xDeviation = AssetConfig.scale(10);
	private float yDeviation = AssetConfig.scale(20);

	private CatmullRomSpline path;

	
	/**
	 * The order of adds is the spline's control-point order. The start is added twice because
	 * setStartPoint makes catmullInitialPoint the same object, and the end likewise, giving the
	 * spline the extra outer points it curves through.
	 */
	private Vector<Vector3> setControlPoints() {
		
		// Add the initial points to the path
		
		Vector<Vector3> controlPointsList = new Vector<Vector3>();
		controlPointsList.add(catmullInitialPoint);
		controlPointsList.add(startPoint);
		path.add(catmullInitialPoint);
		path.add(startPoint);
	
		// TargetLineEquation = (y - y1)/(x - x1) = (y2 - y1)/(x2 - x1)
		
		float m = (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x);
	
		Vector2 unitVecAlongLine = new Vector2(1, m).nor();
		boolean distanceBetweenStartAndEndPointIsCritical = false;
		float signMultiplier = 1;
		// When start and end are closer than minDistanceBetweenNodes, signMultiplier stays 1, so
		// every interior point is pushed by +xDeviation, +yDeviation.
		if (startPoint.dst(endPoint) < minDistanceBetweenNodes) {
			
			distanceBetweenStartAndEndPointIsCritical = true;
		}
		
		for (int i = 0; i < numberOfControlPoints; i++) {
			// Interior points split the segment evenly. With 3 points mulStart is 0.25, 0.5 and
			// 0.75, so from (0,0) to (8,4) the first lies at (2,1) before its offset.
			float mulStart = 1f / (numberOfControlPoints + 1) * (i + 1);
			float mulEnd = 1 - mulStart;
			
			float controlY = startPoint.y * mulEnd + endPoint.y * mulStart;
			float controlX = startPoint.x * mulEnd + endPoint.x * mulStart;
	
			// Points too close together keep all deviations on one side of the line
			if (distanceBetweenStartAndEndPointIsCritical == false) {
				signMultiplier = getSignMultiplier();
			}

			Vector2 controlPointOnLine = new Vector2(controlX, controlY);
			// The offset is the same diagonal vector every time and only its sign changes, so it
			// is not perpendicular to the line.
			Vector2 deviationVector = new Vector2(xDeviation * signMultiplier, yDeviation * signMultiplier);
			controlPointOnLine.add(deviationVector);
			controlPointsList.add(new Vector3(controlPointOnLine.x, controlPointOnLine.y, 0));
			path.add(new Vector3(controlPointOnLine.x, controlPointOnLine.y, 0));
		}
		
		// Add the final points to the path
		controlPointsList.add(endPoint);
		controlPointsList.add(catmullFinalPoint);
		path.add(endPoint);
	    path.add(catmullFinalPoint);
		
		// Callers ignore this return; the points are read back from path.
		return null;
	}
	
	// This function generates the catmull spline path and returns the points on the curve
    public List<Vector2> getPointsOnCatmullSplinePath(int numberOfSamplesBetweenControlPoints) {
		// A new spline on each call keeps points from piling up across calls, and each call draws
		// fresh random signs.
		path = new CatmullRomSpline();
		setControlPoints();
		return convertVector3ToVector2(path.getPath(numberOfSamplesBetweenControlPoints));
	}
	
 	/**
 	 * Stores the caller's Vector3 by reference, so later changes the caller makes to it move the
 	 * curve's start.
 	 */
 	public void setStartPoint( Vector3 startPoint) {
		this.startPoint = startPoint;
		this.catmullInitialPoint = startPoint;
	}
	
	public void setEndPoint( Vector3 endPoint) {
		this.endPoint = endPoint;
		this.catmullFinalPoint = endPoint;
	}
	
	public void setMinDistanceBetweenNodes(float minDistanceBetweenNodes) {
		this.minDistanceBetweenNodes = minDistanceBetweenNodes;
	}
	
	public void setMaxDistanceofControlPointsFromLine(float maxDistanceFromLine) {
		this.maxDistfromLine = maxDistanceFromLine;
	}
	
	
	public void setNumberOfControlPoints(int numberOfControlPoints) {
		this.numberOfControlPoints = numberOfControlPoints;
	}
	
	// A method which generates a multiplier of positive or negative 1 randomly
	private float getSignMultiplier() {
	
		float sign;
		// Picks +1 or -1 with roughly equal odds.
		if ((float) Math.random() > 0.5f) {
			sign = 1f;
		}
		else {
			sign = -1f;
		}
		return sign;
	}
	
	// a utility method to convert from v3 to v2
    private List<Vector2> convertVector3ToVector2(List<Vector3> listOfPointsOnPath) {
		
			
		List<Vector2> vector2PointsOnPath = new ArrayList<Vector2>();
		for (int i = 0; i < listOfPointsOnPath.size(); i++) {
			
			vector2PointsOnPath.add(new Vector2(listOfPointsOnPath.get(i).x, listOfPointsOnPath.get(i).y));
		}
		return vector2PointsOnPath;
	}
	
	/**
	 * path is null until getPointsOnCatmullSplinePath has run, so calling this first throws
	 * NullPointerException.
	 */
	public List<Vector2> getControlPointsOfPath() {
		
        List<Vector3> controlPoints = path.getControlPoints();
        List<Vector2> vector2ControlPoints = new ArrayList<Vector2>();
        
        for(int i = 0; i < controlPoints.size(); i++) {
        	
        	vector2ControlPoints.add(new Vector2(controlPoints.get(i).x, controlPoints.get(i).y));
        	
        }
		return vector2ControlPoints;
	}
}
