package cn.pririrex.www.entities;

public class CircleMessageManagerInfo {
}
